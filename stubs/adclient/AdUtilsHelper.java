// Stand-in for Mobile Ads' utility helper.
package adclient;

public class AdUtilsHelper {
}
