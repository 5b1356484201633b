// Stand-in for Mobile Ads' flag store: every flag is off.
package adclient;

import com.google.android.gms.internal.ads.AdFlags;

import java.util.HashMap;
import java.util.Map;

public class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public final Map<AdFlags, Boolean> flags = new HashMap<>();

    AdSettings() {
        flags.put(AdFlags.ia, false);
        flags.put(AdFlags.za, false);
    }
}
