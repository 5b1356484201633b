// Stand-in for gms' ApiException (Play review's ReviewException).
package gmsbase;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.statusCode + ": " + status.message);
        this.status = status;
    }
}
