// Stand-in for Google Mobile Ads' MobileAds: a(context, listener) initialises, which for the stand-in is done at once.
package t1;

import android.content.Context;

public class p_2 {
    public static void a(Context context, z1.c_2 listener) {
        if (listener != null) {
            listener.a(new z1.b_2());
        }
    }
}
