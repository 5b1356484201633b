// Stand-in for UMP's consent info update: it succeeds and reports on the main thread.
package runnables;

import android.app.Activity;

import consent.ConsentRequester;
import consent.MainThread;
import consentapi.RequestParameters;
import consentapi.UpdateFailureListener;
import listeners.ResultListener;

/**
 * Sends no request: run only posts the success callback to the main thread, and failure is never
 * called.
 */
public final class ConsentUpdateTask implements Runnable {
    public final ConsentRequester requester;
    public final Activity activity;
    public final RequestParameters params;
    public final ResultListener success;
    public final UpdateFailureListener failure;

    public ConsentUpdateTask(ConsentRequester requester, Activity activity, RequestParameters params,
            ResultListener success, UpdateFailureListener failure, int kind, int flags) {
        this.requester = requester;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        MainThread.handler.post(success::requestConsentForm);
    }
}
