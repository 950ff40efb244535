// Stand-in for the Play services task completion source: completes its ApiTask once, with a result
// or an exception.
package tasks;

public final class TaskCompleter {
    private final ApiTask task = new ApiTask();

    public ApiTask getTask() {
        return task;
    }

    public void complete(Object result) {
        setResult(result);
    }

    public void setResult(Object result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

    private synchronized void finish(Object result, Exception exception) {
        if (task.complete) {
            throw new IllegalStateException("Task is already complete");
        }
        task.result = result;
        task.exception = exception;
        task.complete = true;
    }
}
