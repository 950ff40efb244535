/*
 * Captures everything needed for one app-open ad load so the load can run later as a Runnable. run
 * copies the fields into locals, builds the request from the holder and passes everything to a new
 * wt object, calling its a method. An IllegalStateException from that step is not rethrown. It
 * goes, labelled "AppOpenAd.load", to the object returned by wf0.c(context).
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.wf0;
import com.google.android.gms.internal.ads.wt;

import adrequest.RequestHolder;

public final class AppOpenLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final RequestHolder requestHolder;
    public final int orientation;
    public final AppOpenLoadListener listener;

    public AppOpenLoadTask(Context context, String adUnitId, RequestHolder requestHolder, int orientation, AppOpenLoadListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestHolder = requestHolder;
        this.orientation = orientation;
        this.listener = listener;
    }

    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        RequestHolder requestHolder = this.requestHolder;
        int orientation = this.orientation;
        AppOpenLoadListener listener = this.listener;
        try {
            new wt(context, adUnitId, requestHolder.getRequest(), orientation, listener).a();
        } catch (IllegalStateException e) {
            wf0.c(context).a((Throwable) e, "AppOpenAd.load");
        }
    }
}
