/*
 * Holds three fields set once at construction, all public and final: a wrapped call object, an
 * index and a callback handle.
 */
package app.api;

import com.google.android.gms.common.api.internal.x_2;

import app.client.ApiHandle;

public final class ApiWrapper {

    public final x_2 wrapped;

    public final int index;

    public final ApiHandle callback;


    public ApiWrapper(x_2 wrapped, int index, ApiHandle callback) {
        this.wrapped = wrapped;
        this.index = index;
        this.callback = callback;
    }
}
