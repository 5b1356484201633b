// Stand-in for gms InstantApps check: asks the framework package manager.
package instantapps;

import android.content.Context;
import android.os.Build;

public final class InstantAppCheck {
    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
    }
}
