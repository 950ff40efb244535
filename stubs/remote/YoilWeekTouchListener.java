// Stand-in for the Google Mobile Ads interface that TwoBinderParcel wraps its first binder in; the
// caller only turns it back into its binder.
package remote;

import android.os.IInterface;

public interface YoilWeekTouchListener extends IInterface {
}
