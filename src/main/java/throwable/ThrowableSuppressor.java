/*
 * Null-checks both throwables, then adds the second as suppressed to the first, using either the
 * base implementation or Throwable.addSuppressed depending on the recorded API level.
 */
package throwable;

import android.os.Build;

import base.SuppressorBase;
import checks.NullChecks;

public class ThrowableSuppressor extends SuppressorBase {
    @Override
    public final void addSuppressed(final Throwable cause, final Throwable exception) {
        NullChecks.requireNonNull(cause, "cause");

        NullChecks.requireNonNull(exception, "exception");

        // A null apiLevel takes the Throwable.addSuppressed path.
        final Integer apiLevel = AndroidVersion.apiLevel;
        // Below API 19 the base implementation is used instead of Throwable.addSuppressed
        if (apiLevel != null && apiLevel < Build.VERSION_CODES.KITKAT) {
            super.addSuppressed(cause, exception);
        } else {
            cause.addSuppressed(exception);
        }
    }
}
