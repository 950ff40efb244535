/*
 * Restores menuButtonC of the owner's main to the custom_button background and a normal typeface.
 */
package com.welvotec.scheduler;

import android.graphics.Typeface;

class ResetButtonRunnable implements Runnable {
final DelayedResetTouchListener owner;
ResetButtonRunnable(DelayedResetTouchListener owner) {
    this.owner = owner;
}

@Override
public void run() {
    owner.main.menuButtonC.setBackgroundResource(R.drawable.custom_button);
    owner.main.menuButtonC.setTypeface(null, Typeface.NORMAL);
}
}
