// Stand-in for the Play services feature: a named capability an API call asks of the service.
package app.common;

public final class ApiFeature {
    private final String name;

    public ApiFeature(String name) {
        this.name = name;
    }
}
