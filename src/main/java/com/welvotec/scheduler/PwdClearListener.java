/*
 * Handles the clear button by emptying all four password slots, resetting every dot to the hollow
 * circle and setting enteredPwd to "". As with backspace, the message line is blanked only while
 * attemptCount is below 1.
 */
package com.welvotec.scheduler;

import android.view.View;

class PwdClearListener implements View.OnClickListener {
    final PwdActivity pwdActivity;

    PwdClearListener(PwdActivity activity) {
        this.pwdActivity = activity;
    }

    @Override
    public void onClick(View v) {
        pwdActivity.slot1Filled = 0;
        pwdActivity.slot2Filled = 0;
        pwdActivity.slot3Filled = 0;
        pwdActivity.slot4Filled = 0;
        pwdActivity.pwdDot1.setText("○");
        pwdActivity.pwdDot2.setText("○");
        pwdActivity.pwdDot3.setText("○");
        pwdActivity.pwdDot4.setText("○");
        pwdActivity.enteredPwd = "";
        if (pwdActivity.attemptCount < 1) {
            pwdActivity.messageView.setText("");
        }
    }
}
