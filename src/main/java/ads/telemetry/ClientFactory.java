/*
 * Builds the TelemetryClientImpl for the telemetry Api, passing the looper, settings and listeners
 * through; the api options arrive as Object and are cast to ClientOptions, so any other options
 * type fails with ClassCastException.
 */
package ads.telemetry;

import android.content.Context;
import android.os.Looper;

import app.api.ConnectionFailedListener;
import app.api.ConnectionListener;

import bottomBar.Client;
import bottomBar.ClientBuilder;

import service.ClientOptions;
import service.ClientSettings;

final class ClientFactory extends ClientBuilder {

    @Override
    public final Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionListener connectedListener, ConnectionFailedListener connectionFailedListener) {
        return new TelemetryClientImpl(context, looper, clientSettings, (ClientOptions) apiOptions, connectedListener, connectionFailedListener);
    }
}
