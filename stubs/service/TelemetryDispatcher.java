// Stand-in for the Play services telemetry client interface that TelemetryClient implements.
package service;

import tasks.ApiTask;

public interface TelemetryDispatcher {
    ApiTask dispatch(TelemetryData request);
}
