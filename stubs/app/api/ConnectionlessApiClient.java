// Stand-in for the Play services connectionless client whose connection-failed listener
// TimeoutNotifier reports to.
package app.api;

public class ConnectionlessApiClient {
    private final ConnectionFailedListener listener;

    public ConnectionlessApiClient(ConnectionFailedListener listener) {
        this.listener = listener;
    }

    static ConnectionFailedListener getListener(ConnectionlessApiClient client) {
        return client.listener;
    }
}
