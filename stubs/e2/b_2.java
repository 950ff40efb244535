// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: a() on a failed load, b() with the loaded ad.
package e2;

public abstract class b_2 {
    public void a(t1.o_2 error) {
    }

    public void b(Object ad) {
    }
}
