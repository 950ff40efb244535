/*
 * Sets pressedDigit on the PwdActivity to "2" before calling onDigitPressed, which handles the
 * keypress.
 */
package com.welvotec.scheduler;

import android.view.View;

class PwdTwoListener implements View.OnClickListener {
    final PwdActivity main;

    PwdTwoListener(PwdActivity m) { this.main = m; }

    @Override
    public void onClick(View v) {
        main.pressedDigit = "2";
        main.onDigitPressed();
    }
}
