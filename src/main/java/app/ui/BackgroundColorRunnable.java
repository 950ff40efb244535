/*
 * Runnable that sets yoilFriText, reached through the holder's owner, to the fixed background
 * colour rgb(249, 230, 152).
 */
package app.ui;

import android.graphics.Color;

class BackgroundColorRunnable implements Runnable {
    final ColorHolder owner;

    BackgroundColorRunnable(ColorHolder holder) {
        this.owner = holder;
    }

    @Override
    public void run() {
        this.owner.owner.yoilFriText.setBackgroundColor(Color.rgb(249, 230, 152));
    }
}
