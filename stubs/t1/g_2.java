// Stand-in for Google Mobile Ads' AdRequest.Builder: new g_2().c() builds the request; the stand-in's request
// carries nothing, so the built request is the builder itself.
package t1;

public class g_2 {
    public g_2 c() {
        return this;
    }
}
