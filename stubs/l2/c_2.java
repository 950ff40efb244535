// Stand-in for Google Mobile Ads' RewardedAdLoadCallback: a() on a failed load, b() with the loaded ad.
package l2;

public abstract class c_2 {
    public void a(t1.o_2 error) {
    }

    public void b(Object ad) {
    }
}
