// Stand-in for the Play services connection result: the status code of a connection attempt.
package app.common;

public final class SearchItemClickListener {
    private final int code;

    public SearchItemClickListener(int code) {
        this.code = code;
    }
}
