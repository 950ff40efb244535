// Stand-in for the Google Mobile Ads video controller options that ads.overlay.Options carries; the
// callers only store and return it.
package adcore;

public interface KakaoClickListener {
}
