// Stand-in for the Play services client bound to a remote service. No Play services run here, so the
// client never connects and getService throws.
package service;

import bottomBar.Client;

public abstract class ApiClient implements Client {
    public Object getService() {
        throw new IllegalStateException("Not connected: no Play services to bind to");
    }
}
