// Stand-in for the Google Mobile Ads app-open ad loader. No ad service runs here, so a() loads
// nothing and the listener is not called.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.AppOpenLoadListener;

public final class wt {
    private final Context context;
    private final String adUnitId;
    private final Object request;
    private final int orientation;
    private final AppOpenLoadListener listener;

    public wt(Context context, String adUnitId, Object request, int orientation, AppOpenLoadListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.orientation = orientation;
        this.listener = listener;
    }

    public void a() {
    }
}
