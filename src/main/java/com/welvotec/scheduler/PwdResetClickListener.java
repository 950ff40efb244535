/*
 * Click listener that sets PwdActivity's pressedDigit to "0" before calling onDigitPressed, so
 * that call runs with the digit already in place.
 */
package com.welvotec.scheduler;

import android.view.View;

class PwdResetClickListener implements View.OnClickListener {

    final PwdActivity outer;

    PwdResetClickListener(PwdActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        this.outer.pressedDigit = "0";
        this.outer.onDigitPressed();
    }
}
