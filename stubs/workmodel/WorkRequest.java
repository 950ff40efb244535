// Stand-in for WorkManager's work specification: an id and the time the work is next due, its enqueue
// time plus its initial delay.
package workmodel;

public class WorkRequest {
    public final String id;
    private final long enqueueTime;
    private final long initialDelay;

    public WorkRequest(String id, long enqueueTime, long initialDelay) {
        this.id = id;
        this.enqueueTime = enqueueTime;
        this.initialDelay = initialDelay;
    }

    public long calculateNextRunTime() {
        return enqueueTime + initialDelay;
    }
}
