/*
 * Handles keypad digit 5: stores "5" in the activity's pressedDigit before calling onDigitPressed.
 */
package com.welvotec.scheduler;

import android.view.View;

class PwdKey5ClickListener implements View.OnClickListener {
    final PwdActivity pwdActivity;

    PwdKey5ClickListener(PwdActivity activity) { this.pwdActivity = activity; }

    public void onClick(View v) { pwdActivity.pressedDigit = "5"; pwdActivity.onDigitPressed(); }
}
