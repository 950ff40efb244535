// Stand-in for Google Mobile Ads' AdError: why a full-screen ad failed to show (the stand-in never fails).
package t1;

public class a_2 {
}
