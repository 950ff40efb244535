// Stand-in for Google Mobile Ads' InterstitialAd: b(...) loads one at once; it shows nothing, and e(activity)
// reports its full-screen content dismissed straight away.
package e2;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    private t1.n_2 contentCallback;

    public static void b(Context context, String adUnitId, t1.g_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void c(t1.n_2 callback) {
        this.contentCallback = callback;
    }

    public void e(Activity activity) {
        if (contentCallback != null) {
            contentCallback.b();
        }
    }
}
