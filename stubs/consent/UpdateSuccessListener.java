// Stand-in for UMP's retry success listener: the retry is over.
package consent;

import listeners.ResultListener;

public final class UpdateSuccessListener implements ResultListener {
    public final ConsentInfo consentInfo;

    public UpdateSuccessListener(ConsentInfo consentInfo) {
        this.consentInfo = consentInfo;
    }

    @Override
    public void requestConsentForm() {
        consentInfo.setRetryRequestInProgress(false);
    }
}
