// Stand-in for the Play services connection callbacks handed to ClientBuilder.buildClient; no caller
// invokes them.
package app.api;

public interface ConnectionListener {
}
