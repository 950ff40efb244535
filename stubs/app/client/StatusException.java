// Stand-in for the Play services exception a task fails with when its call's Status is not a
// success.
package app.client;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(String.valueOf(status));
        this.status = status;
    }
}
