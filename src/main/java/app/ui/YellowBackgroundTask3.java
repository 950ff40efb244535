/*
 * Runnable that gives the anniversary dialog's yoilWedText a pale yellow background, rgb 249, 230,
 * 152, after the label click.
 */
package app.ui;

import android.graphics.Color;

class YellowBackgroundTask3 implements Runnable {
    final ResetLabelClickListener owner;

    YellowBackgroundTask3(ResetLabelClickListener listenerRef) {
        super();
        owner = listenerRef;
    }

    public void run() {
        owner.owner.yoilWedText.setBackgroundColor(Color.rgb(249, 230, 152));
    }
}
