// Stand-in for the Play services API options; NO_OPTIONS is the only value the callers use.
package bottomBar;

public final class ApiOptions {
    public static final ApiOptions NO_OPTIONS = new ApiOptions();

    private ApiOptions() {
    }
}
