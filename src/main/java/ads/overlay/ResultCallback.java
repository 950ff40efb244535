/*
 * Single-method callback that receives a TokenProvider and a string.
 */
package ads.overlay;

public interface ResultCallback {
    void onResult(TokenProvider TokenCreator, String str);
}
