// Stand-in for the Play services client behind TelemetryClient's Api, which ClientFactory builds;
// like every ApiClient here it never connects.
package ads.telemetry;

import android.content.Context;
import android.os.Looper;

import app.api.ConnectionFailedListener;
import app.api.ConnectionListener;
import service.ApiClient;
import service.ClientOptions;
import service.ClientSettings;

final class TelemetryClientImpl extends ApiClient {
    TelemetryClientImpl(Context context, Looper looper, ClientSettings clientSettings, ClientOptions options, ConnectionListener connectedListener, ConnectionFailedListener connectionFailedListener) {
    }
}
