// Stand-in for WorkManager's scheduler that DelayedWorkTracker hands a work request to once its delay
// ends.
package work;

import workmodel.WorkRequest;

public interface Scheduler {
    void schedule(WorkRequest workRequest);
}
