/*
 * Reports a press of the 4 key: stores "4" in PwdActivity.pressedDigit, then calls onDigitPressed.
 */
package com.welvotec.scheduler;

import android.view.View;

class PwdDigit4Listener implements View.OnClickListener {
    final PwdActivity pwdActivity;

    PwdDigit4Listener(PwdActivity pwdActivity) {
        this.pwdActivity = pwdActivity;
    }

    @Override
    public void onClick(View v) {
        pwdActivity.pressedDigit = "4";
        pwdActivity.onDigitPressed();
    }
}
