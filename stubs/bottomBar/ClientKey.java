// Stand-in for the Play services key that names the client of an Api.
package bottomBar;

public final class ClientKey {
}
