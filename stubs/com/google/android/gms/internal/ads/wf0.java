// Stand-in for the Google Mobile Ads error reporter: logs an error under the label of the operation
// it came from.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class wf0 {
    private final Context context;

    private wf0(Context context) {
        this.context = context;
    }

    public static wf0 c(Context context) {
        return new wf0(context);
    }

    public void a(Throwable error, String label) {
        Log.w("Ads", label, error);
    }
}
