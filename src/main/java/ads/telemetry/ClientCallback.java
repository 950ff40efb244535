/*
 * Remote call that sends one TelemetryData through the service of a connected telemetry client and
 * then completes the task with null.
 */
package ads.telemetry;

import app.api.RemoteCall;

import tasks.TaskCompleter;

import service.ApiClient;
import service.TelemetryData;
import service.TelemetryService;

public final class ClientCallback implements RemoteCall {
    public final TelemetryData request;

    public ClientCallback(TelemetryData data) {
        this.request = data;
    }

    @Override
    public final void invoke(Object object, Object object2) {
        TelemetryData data = this.request;
        // The casts throw unless the arguments are a TelemetryClientImpl and a TaskCompleter; the
        // task completes only after sendData returns.
        ApiClient telemetryService = (TelemetryClientImpl) object;
        TaskCompleter taskSource = (TaskCompleter) object2;
        int i = TelemetryClient.apiVersion;
        ((TelemetryService) telemetryService.getService()).sendData(data);
        taskSource.complete(null);
    }
}
