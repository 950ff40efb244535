// Stand-in for the Play services Api: a name, the builder of its client and the client's key.
package bottomBar;

public final class Api {
    final String name;
    final ClientBuilder builder;
    final ClientKey key;

    public Api(String name, ClientBuilder builder, ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
