// Stand-in for the Play services API client that a ClientBuilder builds.
package bottomBar;

public interface Client {
}
