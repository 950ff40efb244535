// Stand-in for the Play services holder of the feature that TelemetryClient's call asks for.
package scheduleEditor;

import app.common.ApiFeature;

public final class SearchRecord {
    public static final ApiFeature feature = new ApiFeature("ClientTelemetry");

    private SearchRecord() {
    }
}
