/*
 * Base for calls built from a request code. Subclasses must say whether a given client is
 * supported and which features apply to it.
 */
package app.api;

import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.common.api.internal.x_2;

import app.common.ApiFeature;

public abstract class ConnectionlessApiCall extends x_2
{
    public ConnectionlessApiCall( int requestCode )
    {
        super( requestCode );
    }

    public abstract boolean supportsClient(m_2 client );

    public abstract ApiFeature[] getFeatures(m_2 client);
}
