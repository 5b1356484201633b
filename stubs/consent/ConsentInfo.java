// Stand-in for UMP's ConsentInformation: ads may be requested and privacy options are required.
package consent;

import consentapi.PrivacyOptionsRequirement;
import consentapi.RequestParameters;

public final class ConsentInfo {
    public final Object lock = new Object();
    public boolean updateRequested;
    public boolean retryRequestInProgress;
    public RequestParameters requestParameters;
    public final ConsentRequester requestWorker = new ConsentRequester();
    public final ConsentFormLoader formStore;

    public ConsentInfo(ConsentFormLoader formStore) {
        this.formStore = formStore;
    }

    /**
     * Always true here; UMP checks stored consent.
     */
    public boolean canRequestAds() {
        return true;
    }

    /**
     * Fixed here; UMP takes it from consent updates.
     */
    public PrivacyOptionsRequirement getPrivacyOptionsRequirement() {
        return PrivacyOptionsRequirement.REQUIRED;
    }

    public boolean isConsentInfoUpdateCalled() {
        synchronized (lock) {
            return updateRequested;
        }
    }

    public boolean isRetryRequestInProgress() {
        synchronized (lock) {
            return retryRequestInProgress;
        }
    }

    public void setRetryRequestInProgress(boolean inProgress) {
        synchronized (lock) {
            retryRequestInProgress = inProgress;
        }
    }
}
