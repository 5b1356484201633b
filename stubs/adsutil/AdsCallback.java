// Stand-in for Mobile Ads' web view URL callback.
package adsutil;

public interface AdsCallback {
    boolean shouldOverrideUrl(String url);
}
