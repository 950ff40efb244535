// Stand-in for Google Mobile Ads' RewardedAd: b(...) loads one at once; it shows nothing, and e(activity, listener)
// grants the reward and then reports its full-screen content dismissed.
package l2;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    private t1.n_2 contentCallback;

    public static void b(Context context, String adUnitId, t1.g_2 request, c_2 loadCallback) {
        loadCallback.b(new b_2());
    }

    public void c(t1.n_2 callback) {
        this.contentCallback = callback;
    }

    public void e(Activity activity, t1.s_2 rewardListener) {
        rewardListener.a(new a_2());
        if (contentCallback != null) {
            contentCallback.b();
        }
    }
}
