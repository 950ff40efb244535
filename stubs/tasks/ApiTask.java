// Stand-in for the Play services task that an API call returns: completed once, by its
// TaskCompleter, with a result or an exception.
package tasks;

public final class ApiTask {
    boolean complete;
    Object result;
    Exception exception;

    ApiTask() {
    }
}
