// Stand-in for UMP's OnConsentInfoUpdateFailureListener.
package consentapi;

public interface UpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
}
