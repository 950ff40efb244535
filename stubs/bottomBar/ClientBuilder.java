// Stand-in for the Play services builder of the client behind an Api.
package bottomBar;

import android.content.Context;
import android.os.Looper;

import app.api.ConnectionFailedListener;
import app.api.ConnectionListener;
import service.ClientSettings;

public abstract class ClientBuilder {
    public abstract Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionListener connectedListener, ConnectionFailedListener connectionFailedListener);
}
