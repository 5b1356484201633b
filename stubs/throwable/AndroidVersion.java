// Stand-in for Kotlin's Android API level lookup.
package throwable;

import android.os.Build;

public final class AndroidVersion {
    public static final Integer apiLevel = Build.VERSION.SDK_INT;
}
