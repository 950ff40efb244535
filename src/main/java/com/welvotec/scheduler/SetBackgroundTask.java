/*
 * Runnable that, when run, sets the background of ScheduleMain's button pair layout to round_bg3,
 * reaching ScheduleMain through DelayedClickListener2.
 */
package com.welvotec.scheduler;

class SetBackgroundTask implements Runnable {
    final DelayedClickListener2 listener;

    SetBackgroundTask(DelayedClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.scheduleMain.buttonPairLayout.setBackgroundResource(R.drawable.round_bg3);
    }
}
