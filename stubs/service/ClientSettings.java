// Stand-in for the Play services client settings handed to ClientBuilder.buildClient; the callers
// only pass them on.
package service;

public final class ClientSettings {
}
