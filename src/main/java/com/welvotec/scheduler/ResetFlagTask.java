package com.welvotec.scheduler;

class ResetFlagTask implements Runnable {

    final ScheduleGestureListener holder;

    ResetFlagTask(ScheduleGestureListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Writes 0 regardless of the current value of showPressHandled.
        this.holder.main.showPressHandled = 0;
    }
}
