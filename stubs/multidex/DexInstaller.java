// Stand-in for AndroidX MultiDex: API 21 and up load every dex file themselves.
package multidex;

import android.content.Context;

public final class DexInstaller {
    public static void install(Context context) {
    }
}
