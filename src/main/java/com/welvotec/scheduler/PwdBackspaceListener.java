/*
 * Handles backspace for the four-slot password on PwdActivity. It finds the highest filled slot,
 * checking 4 down to 1, empties it and shows the hollow dot there. It then cuts enteredPwd to the
 * digits before that slot; clearing slot 1 leaves trimmed as "". If no slot is filled, it returns
 * without changing anything. The message line is blanked only while attemptCount is below 1.
 */
package com.welvotec.scheduler;

import android.view.View;

class PwdBackspaceListener implements View.OnClickListener {
    final PwdActivity pwdActivity;

    PwdBackspaceListener(PwdActivity activity) {
        this.pwdActivity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            String trimmed = "";
            if (pwdActivity.attemptCount < 1) {
                pwdActivity.messageView.setText("");
            }
            // Clear the last filled slot and drop its digit from the entered password
            if (pwdActivity.slot4Filled == 1) {
                pwdActivity.slot4Filled = 0;
                pwdActivity.pwdDot4.setText("○");
                // Example: with enteredPwd "1234" and slot 4 filled, the result is "123".
                // substring expects at least as many digits as filled slots. Any exception is
                // caught below, leaving enteredPwd unchanged.
                trimmed = pwdActivity.enteredPwd.substring(0, 3);
            } else if (pwdActivity.slot3Filled == 1) {
                pwdActivity.slot3Filled = 0;
                pwdActivity.pwdDot3.setText("○");
                trimmed = pwdActivity.enteredPwd.substring(0, 2);
            } else if (pwdActivity.slot2Filled == 1) {
                pwdActivity.slot2Filled = 0;
                pwdActivity.pwdDot2.setText("○");
                trimmed = pwdActivity.enteredPwd.substring(0, 1);
            } else {
                if (pwdActivity.slot1Filled != 1) {
                    return;
                }
                pwdActivity.slot1Filled = 0;
                pwdActivity.pwdDot1.setText("○");
            }
            pwdActivity.enteredPwd = trimmed;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
