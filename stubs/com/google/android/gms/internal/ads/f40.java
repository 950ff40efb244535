// Stand-in for the Google Mobile Ads interface that FlagBinderParcel and TwoBinderParcel hand out
// over a binder; the callers only pass it on.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface f40 extends IInterface {
}
