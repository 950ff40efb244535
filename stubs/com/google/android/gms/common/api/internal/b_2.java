// Stand-in for the Play services builder of a task API call (c_2): the features, whether missing
// features are resolved, and the RemoteCall to run.
package com.google.android.gms.common.api.internal;

import app.api.RemoteCall;
import app.common.ApiFeature;

public final class b_2 {
    private RemoteCall call;
    private ApiFeature[] features;
    private boolean autoResolve = true;

    b_2() {
    }

    public b_2 b(RemoteCall call) {
        this.call = call;
        return this;
    }

    public b_2 c(boolean autoResolve) {
        this.autoResolve = autoResolve;
        return this;
    }

    public b_2 d(ApiFeature... features) {
        this.features = features;
        return this;
    }

    public c_2 a() {
        if (call == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return new c_2(call, features, autoResolve);
    }
}
