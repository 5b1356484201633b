// Stand-in for Mobile Ads' service registry.
package adservices;

import adclient.AdUtils;

public class AdServices {
    public static final AdServices instance = new AdServices();
    public final AdUtils utils = new AdUtils();
}
