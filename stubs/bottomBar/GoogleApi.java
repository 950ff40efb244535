// Stand-in for the Play services GoogleApi: execute builds the Api's client and runs the call against
// it; the returned task fails with the exception the call throws.
package bottomBar;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.c_2;

import service.ClientSettings;
import tasks.ApiTask;
import tasks.TaskCompleter;

public abstract class GoogleApi {
    private final Context context;
    private final Api api;
    private final Object options;

    protected GoogleApi(Context context, Api api, Object options, ApiOptions settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    protected ApiTask execute(c_2 call) {
        TaskCompleter completer = new TaskCompleter();
        try {
            Client client = api.builder.buildClient(context, context.getMainLooper(), new ClientSettings(), options, null, null);
            call.run(client, completer);
        } catch (RemoteException | RuntimeException e) {
            completer.setException(e);
        }
        return completer.getTask();
    }
}
