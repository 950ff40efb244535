/*
 * Each click stores "7" as pressedDigit on PwdActivity before calling onDigitPressed, so the digit
 * is already set when that call runs.
 */
package com.welvotec.scheduler;

import android.view.View;

class PwdDigitClickListener implements View.OnClickListener{
    final PwdActivity pwdActivity;
    PwdDigitClickListener(PwdActivity pwdActivity){
        this.pwdActivity = pwdActivity;
    }

    @Override
    public void onClick(View v) {
        pwdActivity.pressedDigit = "7";
        pwdActivity.onDigitPressed();
    }
}
