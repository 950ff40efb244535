/*
 * The callback that DelayedWorkTracker posts. When it fires, it logs the work id under the
 * tracker's tag and hands the request to the tracker's scheduler.
 */
package app.scheduling;

import workmodel.WorkRequest;

import work.Logger;

class ScheduleWorkRunnable implements Runnable {
    final DelayedWorkTracker tracker;
    final WorkRequest workRequest;

    ScheduleWorkRunnable(DelayedWorkTracker tracker, WorkRequest workRequest) {
        this.tracker = tracker;
        this.workRequest = workRequest;
    }

    public void run() {
        Logger.getInstance().debug(DelayedWorkTracker.TAG, String.format("Scheduling work %s", new Object[]{this.workRequest.id}));
        this.tracker.scheduler.schedule(this.workRequest);
    }
}
