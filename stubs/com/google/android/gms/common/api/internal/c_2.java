// Stand-in for the Play services task API call: a RemoteCall with the features it asks for,
// run by GoogleApi.execute against a client.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import app.api.RemoteCall;
import app.common.ApiFeature;
import tasks.TaskCompleter;

public final class c_2 {
    private final RemoteCall call;
    private final ApiFeature[] features;
    private final boolean autoResolve;

    c_2(RemoteCall call, ApiFeature[] features, boolean autoResolve) {
        this.call = call;
        this.features = features;
        this.autoResolve = autoResolve;
    }

    public static b_2 a() {
        return new b_2();
    }

    public void run(Object client, TaskCompleter completer) throws RemoteException {
        call.invoke(client, completer);
    }
}
