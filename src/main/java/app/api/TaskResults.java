package app.api;

import com.google.android.gms.common.api.Status;

import app.client.StatusException;
import tasks.TaskCompleter;

public class TaskResults
{
    /**
     * Completes the completer with the result, or with an error carrying the status when it did not succeed.
     */
    public static void completeTask(Status status, Object result, TaskCompleter completer )
    {
        // Exactly one of setResult or setException runs per call, chosen by status.g().
        if ( status.g() )
        {
            completer.setResult( result );
        }
        else
        {
            // The result argument is dropped on this path; only the status is passed on.
            completer.setException( new StatusException( status ) );
        }
    }
}
