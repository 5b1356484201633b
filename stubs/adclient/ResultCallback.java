// Stand-in for Mobile Ads' result callback.
package adclient;

public interface ResultCallback {
    void onResult(Object result);
}
