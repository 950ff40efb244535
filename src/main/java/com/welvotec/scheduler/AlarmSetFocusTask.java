/*
 * A Runnable that makes AlarmSet's monthField focusable again, including in touch mode, gives it
 * focus and asks AlarmSet to show the keyboard for it.
 */
package com.welvotec.scheduler;

class AlarmSetFocusTask implements Runnable {
    final DelayedClickListener owner;

    AlarmSetFocusTask(DelayedClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Focusability must come back first, because requestFocus fails on a non-focusable view,
        // such as after AlarmSetFocusTouchListener clears it.
        owner.alarmSet.monthField.setFocusable(true);
        owner.alarmSet.monthField.setFocusableInTouchMode(true);
        owner.alarmSet.monthField.requestFocus();
        owner.alarmSet.showKeyboard(owner.alarmSet.monthField);
    }
}
