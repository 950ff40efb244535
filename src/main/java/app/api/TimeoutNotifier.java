/*
 * Runnable that, when run, reports a connection failure built with the value 4 to the listener of
 * the client it was created with.
 */
package app.api;

import app.common.SearchItemClickListener;

final class TimeoutNotifier implements Runnable
{

    final ConnectionlessApiClient owner;

    TimeoutNotifier( ConnectionlessApiClient caller )
    {
        owner = caller;
    }

    @Override
    public final void run()
    {
        ConnectionlessApiClient.getListener( owner ).onConnectionFailed( new SearchItemClickListener( 4 ) );
    }
}
