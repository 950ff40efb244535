/*
 * Receives a single result object through onResult.
 */
package app.api;

import app.common.SearchItemClickListener;

public interface ResultCallback
{
    void onResult( SearchItemClickListener result );
}
