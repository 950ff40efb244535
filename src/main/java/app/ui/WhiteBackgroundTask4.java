/*
 * Runnable that resets timetableGuideText, reached through the row holder's owner, to a plain
 * white background.
 */
package app.ui;

import android.graphics.Color;

class WhiteBackgroundTask4 implements Runnable {
    final ParentRowHolder owner;

    WhiteBackgroundTask4(ParentRowHolder holderRef) {
        super();
        owner = holderRef;
    }

    public void run() {
        owner.owner.timetableGuideText.setBackgroundColor(Color.rgb(255, 255, 255));
    }
}
