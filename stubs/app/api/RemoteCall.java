// Stand-in for the Play services remote call that a task API call runs against its client, with the
// TaskCompleter of the call's task.
package app.api;

import android.os.RemoteException;

public interface RemoteCall {
    void invoke(Object client, Object completer) throws RemoteException;
}
