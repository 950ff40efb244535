// Stand-in for the Play services base of an API call that ConnectionlessApiCall extends, made with
// the call's request code.
package com.google.android.gms.common.api.internal;

public abstract class x_2 {
    public final int requestCode;

    protected x_2(int requestCode) {
        this.requestCode = requestCode;
    }
}
