// Stand-in for UMP's OnConsentFormDismissedListener.
package consentapi;

public interface ConsentUpdateCallback {
    void run();
}
