/*
 * Clicks ScheduleMain's searchButton in code; it runs 70 ms after NewlineSubmitTextWatcher strips
 * a typed newline.
 */
package com.welvotec.scheduler;

class SearchButtonClickTask implements Runnable {
    final NewlineSubmitTextWatcher watcher;

    SearchButtonClickTask(NewlineSubmitTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        this.watcher.main.searchButton.performClick();
    }
}
