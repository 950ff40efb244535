// Stand-in for the Play services remote telemetry service that ClientCallback sends data to.
package service;

public interface TelemetryService {
    void sendData(TelemetryData data);
}
