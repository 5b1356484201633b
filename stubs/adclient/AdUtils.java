// Stand-in for Mobile Ads' utilities: the stand-in contacts no address.
package adclient;

import android.content.Context;

public class AdUtils {
    public static final AdUtilsHelper helper = new AdUtilsHelper();

    public static void handleUrl(Context context, String userAgent, String url) {
    }
}
