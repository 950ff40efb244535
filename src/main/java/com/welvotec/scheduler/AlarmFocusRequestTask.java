/*
 * Gives the alarm screen's minField focus and opens the keyboard for it; it runs after the
 * main-thread delay set by AlarmFocusClickListener.
 */
package com.welvotec.scheduler;

class AlarmFocusRequestTask implements Runnable {
    final AlarmFocusClickListener holder;

    AlarmFocusRequestTask(AlarmFocusClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Focusability has to come back first, because SelectAllTouchListener turns it off.
        this.holder.alarmSet.minField.setFocusable(true);
        this.holder.alarmSet.minField.setFocusableInTouchMode(true);
        this.holder.alarmSet.minField.requestFocus();
        this.holder.alarmSet.showKeyboard(this.holder.alarmSet.minField);
    }
}
