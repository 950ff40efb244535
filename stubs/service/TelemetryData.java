// Stand-in for the Play services telemetry record that TelemetryClient sends; the callers only pass
// it on.
package service;

public final class TelemetryData {
}
