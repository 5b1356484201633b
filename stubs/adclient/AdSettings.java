// Stand-in for Mobile Ads' flag store: every flag is off.
package adclient;

import com.google.android.gms.internal.ads.fh;

import java.util.HashMap;
import java.util.Map;

public class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public final Map<fh, Boolean> flags = new HashMap<>();

    AdSettings() {
        flags.put(fh.ia, false);
        flags.put(fh.za, false);
    }
}
