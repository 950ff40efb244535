/*
 * Clicks ScheduleMain's btn_cansearch from code. ScheduleNewlineTextWatcher posts it 70 ms after a
 * newline ends a search query.
 */
package com.welvotec.scheduler;

class DelayedClickRunnable implements Runnable {
    final ScheduleNewlineTextWatcher watcher;

    DelayedClickRunnable(ScheduleNewlineTextWatcher watcher) { this.watcher = watcher; }

    @Override
    public void run() {
        watcher.scheduleMain.btn_cansearch.performClick();
    }
}
