// Stand-in for the Play services options of the telemetry client; the callers only pass them on.
package service;

public final class ClientOptions {
}
