/*
 * Makes AlarmSet's hour field focusable, gives it focus and shows the keyboard for it.
 * Focusability is enabled first because requestFocus does nothing on a view that cannot take
 * focus.
 */
package com.welvotec.scheduler;

class FocusRequestTask implements Runnable {
    final AlarmSetClickListener listener;

    FocusRequestTask(AlarmSetClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.alarmSet.hourField.setFocusable(true);
        listener.alarmSet.hourField.setFocusableInTouchMode(true);
        listener.alarmSet.hourField.requestFocus();
        listener.alarmSet.showKeyboard(listener.alarmSet.hourField);
    }
}
