/*
 * Sets pressedDigit on the PwdActivity to "1" before calling onDigitPressed, which handles the
 * keypress.
 */
package com.welvotec.scheduler;

import android.view.View;

class PwdOneListener implements View.OnClickListener {
    final PwdActivity main;

    PwdOneListener(PwdActivity m) { this.main = m; }

    @Override
    public void onClick(View v) {
        main.pressedDigit = "1";
        main.onDigitPressed();
    }
}
