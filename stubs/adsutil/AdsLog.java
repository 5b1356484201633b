// Stand-in for Mobile Ads' SDK log: logging does nothing.
package adsutil;

public class AdsLog {
    public static void warn(String message) {
    }

    public static void warn(String message, Throwable t) {
    }

    public static void error(String message, Throwable t) {
    }
}
