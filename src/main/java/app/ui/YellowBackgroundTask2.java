/*
 * Runnable that paints the host's yoilTueText pale yellow (RGB 249, 230, 152) through the
 * SetTextClickListener it holds.
 */
package app.ui;

import android.graphics.Color;

class YellowBackgroundTask2 implements Runnable {
    final SetTextClickListener owner;

    YellowBackgroundTask2(SetTextClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        owner.host.yoilTueText.setBackgroundColor(Color.rgb(249, 230, 152));
    }
}
