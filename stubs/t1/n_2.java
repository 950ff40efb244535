// Stand-in for Google Mobile Ads' FullScreenContentCallback: b() when the ad was dismissed, c() when it failed to show.
package t1;

public abstract class n_2 {
    public void b() {
    }

    public void c(a_2 error) {
    }
}
