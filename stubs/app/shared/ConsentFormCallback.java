// Stand-in for UMP's retry failure listener: the retry is over.
package app.shared;

import consent.ConsentInfo;
import consentapi.FormError;
import consentapi.UpdateFailureListener;

public final class ConsentFormCallback implements UpdateFailureListener {
    public final ConsentInfo consentInfo;

    public ConsentFormCallback(ConsentInfo consentInfo) {
        this.consentInfo = consentInfo;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        consentInfo.setRetryRequestInProgress(false);
    }
}
