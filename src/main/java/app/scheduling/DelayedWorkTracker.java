/*
 * Holds at most one pending delayed callback per work id, so a work request reaches the Scheduler
 * only when its next run time comes. schedule replaces any earlier callback for the same id with a
 * ScheduleWorkRunnable posted through the AlarmScheduler. unschedule cancels the callback and
 * drops it from the map. The HashMap has no locking of its own.
 */
package app.scheduling;

import workmodel.WorkRequest;

import java.util.HashMap;
import java.util.Map;

import work.AlarmScheduler;
import work.Logger;
import work.Scheduler;

public class DelayedWorkTracker {
    static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    final Scheduler scheduler;
    private final AlarmScheduler alarmScheduler;
    // Pending runnables keyed by work id
    private final Map pendingRunnables;

    public DelayedWorkTracker(Scheduler scheduler, AlarmScheduler alarmScheduler) {
        this.scheduler = scheduler;
        this.alarmScheduler = alarmScheduler;
        this.pendingRunnables = new HashMap();
    }

    public void schedule(WorkRequest workRequest) {
        // Cancelling the old runnable first stops two callbacks for one id from both firing.
        Runnable runnable = (Runnable) this.pendingRunnables.remove(workRequest.id);
        if (runnable != null) {
            this.alarmScheduler.cancel(runnable);
        }
        ScheduleWorkRunnable scheduleRunnable = new ScheduleWorkRunnable(this, workRequest);
        this.pendingRunnables.put(workRequest.id, scheduleRunnable);
        // The delay is the next run time minus now; a run time 5000 ms ahead gives a delay of
        // 5000.
        this.alarmScheduler.scheduleDelayed(workRequest.calculateNextRunTime() - System.currentTimeMillis(), scheduleRunnable);
    }

    public void unschedule(String workId) {
        Runnable runnable = (Runnable) this.pendingRunnables.remove(workId);
        if (runnable != null) {
            this.alarmScheduler.cancel(runnable);
        }
    }
}
