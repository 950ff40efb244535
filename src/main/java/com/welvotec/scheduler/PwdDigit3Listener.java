/*
 * Reports a press of the 3 key: stores "3" in PwdActivity.pressedDigit, then calls onDigitPressed.
 */
package com.welvotec.scheduler;

import android.view.View;

class PwdDigit3Listener implements View.OnClickListener {
    final PwdActivity pwdActivity;

    PwdDigit3Listener(PwdActivity pwdActivity) {
        this.pwdActivity = pwdActivity;
    }

    @Override
    public void onClick(View v) {
        pwdActivity.pressedDigit = "3";
        pwdActivity.onDigitPressed();
    }
}
