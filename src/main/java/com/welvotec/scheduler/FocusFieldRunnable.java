/*
 * Makes the AlarmSet date field focusable, gives it focus and opens the keyboard for it. The
 * focusable flags are set first so that requestFocus can succeed.
 */
package com.welvotec.scheduler;

class FocusFieldRunnable implements Runnable {
    final AlarmFocusListener owner;

    FocusFieldRunnable(AlarmFocusListener o) { this.owner = o; }

    @Override
    public void run() {
        owner.set.dateField.setFocusable(true);
        owner.set.dateField.setFocusableInTouchMode(true);
        owner.set.dateField.requestFocus();
        owner.set.showKeyboard(owner.set.dateField);
    }
}
