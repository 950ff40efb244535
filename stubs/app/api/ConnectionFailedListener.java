// Stand-in for the Play services listener told when a client fails to connect.
package app.api;

import app.common.SearchItemClickListener;

public interface ConnectionFailedListener {
    void onConnectionFailed(SearchItemClickListener result);
}
