/*
 * Telemetry client built on GoogleApi: each instance is bound to one static Api named
 * "ClientTelemetry.API" that pairs a ClientFactory with a ClientKey, and dispatch wraps a
 * TelemetryData in a ClientCallback and executes it as a task.
 */
package ads.telemetry;

import android.content.Context;

import bottomBar.Api;
import bottomBar.ApiOptions;
import bottomBar.ClientBuilder;
import bottomBar.ClientKey;
import bottomBar.GoogleApi;

import tasks.ApiTask;

import service.ClientOptions;
import service.TelemetryData;
import service.TelemetryDispatcher;

public final class TelemetryClient extends GoogleApi implements TelemetryDispatcher {
    public static final int apiVersion;

    static {
        apiVersion = 0;
    }

    private static final ClientKey clientKey = new ClientKey();
    private static final ClientBuilder clientBuilder = new ClientFactory();
    /**
     * Declared after clientKey and clientBuilder because static fields initialize in textual
     * order; placed above them, it would receive nulls.
     */
    private static final Api TELEMETRY_API = new Api("ClientTelemetry.API", clientBuilder, clientKey);


    public TelemetryClient(Context context, ClientOptions clientOptions) {
        super(context, TELEMETRY_API, clientOptions, ApiOptions.NO_OPTIONS);
    }

    @Override
    public final ApiTask dispatch(TelemetryData request) {
        com.google.android.gms.common.api.internal.b_2 builder = com.google.android.gms.common.api.internal.c_2.a();
        builder.d(scheduleEditor.SearchRecord.feature);
        builder.c(false);
        builder.b(new ClientCallback(request));
        return execute(builder.a());
    }
}
