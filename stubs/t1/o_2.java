// Stand-in for Google Mobile Ads' LoadAdError: why an ad failed to load (the stand-in never fails).
package t1;

public class o_2 extends a_2 {
}
