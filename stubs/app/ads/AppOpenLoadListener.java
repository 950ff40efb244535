// Stand-in for the Google Mobile Ads callback of an app-open ad load; AppOpenLoadTask only passes it
// to the loader (wt).
package app.ads;

public interface AppOpenLoadListener {
}
