// Stand-in for UMP's OnConsentInfoUpdateSuccessListener.
package listeners;

public interface ResultListener {
    void requestConsentForm();
}
