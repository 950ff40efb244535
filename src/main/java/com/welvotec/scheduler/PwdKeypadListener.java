/*
 * Stores "8" in PwdActivity.pressedDigit, then calls onDigitPressed, which takes no argument. The
 * digit therefore reaches it only through that shared field, so the field must be set first.
 */
package com.welvotec.scheduler;

import android.view.View;

/** Keypad digit "8" click handler for {@link PwdActivity}. */

class PwdKeypadListener implements View.OnClickListener {
    final PwdActivity pwdActivity;

    PwdKeypadListener(PwdActivity activity) {
        pwdActivity = activity;
    }

    @Override
    public void onClick(View view) {
        pwdActivity.pressedDigit = "8";
        pwdActivity.onDigitPressed();
    }
}
