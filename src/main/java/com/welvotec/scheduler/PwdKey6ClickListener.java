/*
 * Handles keypad digit 6: stores "6" in the activity's pressedDigit before calling onDigitPressed.
 */
package com.welvotec.scheduler;

import android.view.View;

class PwdKey6ClickListener implements View.OnClickListener {
    final PwdActivity pwdActivity;

    PwdKey6ClickListener(PwdActivity activity) { this.pwdActivity = activity; }

    public void onClick(View v) { pwdActivity.pressedDigit = "6"; pwdActivity.onDigitPressed(); }
}
