// Stand-in for the Google Mobile Ads request that AppOpenLoadTask takes its request from.
package adrequest;

public class RequestHolder {
    private final Object request;

    public RequestHolder(Object request) {
        this.request = request;
    }

    public Object getRequest() {
        return request;
    }
}
