/*
 * Digit-key handler that sets PwdActivity's pressedDigit to "9" and then calls onDigitPressed.
 */
package com.welvotec.scheduler;

import android.view.View;

class PwdNineClickListener implements View.OnClickListener {
	final PwdActivity activity;
	PwdNineClickListener(PwdActivity outer) { activity = outer; }
	public void onClick(View v) {
      activity.pressedDigit="9";
	  activity.onDigitPressed();
	 }
}
