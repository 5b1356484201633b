/*
 * A settings row that, when tapped inside an Activity, shows the privacy options consent form or
 * reports why it cannot. onClick reads the form loader and consent info from ConsentComponents and
 * posts a CallbackTask with a status code to the DeferredAction callback on the main handler. When
 * no form is available, it also starts a consent info update retry.
 */
package com.torlenex.android.telegraph;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;

import androidx.preference.Preference;

import app.callbacks.DeferredAction;
import app.shared.ConsentFormCallback;

import consent.CallbackTask;
import consent.ConsentComponents;
import consent.ConsentForm;
import consent.ConsentFormLoader;
import consent.ConsentInfo;
import consent.MainThread;
import consent.ConsentRequester;
import consent.UpdateSuccessListener;

import consentapi.RequestParameters;
import consentapi.PrivacyOptionsRequirement;

import runnables.ConsentUpdateTask;

import tasks.IndexedRunnable;

public class AdvertisingPreference extends Preference {

	public AdvertisingPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Shows the loaded consent form, otherwise reports the reason to the callback
	// and retries the consent info update when possible.
	@Override
	public final void onClick() {
		// Nothing happens when the preference's context is not an Activity, because both form.show
		// and the update task take an Activity.
		if (context != null && context instanceof Activity) {
			Activity activity = (Activity) context;

			DeferredAction callback = new DeferredAction(0, this);
			ConsentFormLoader formLoader = (ConsentFormLoader) ConsentComponents
					.get(activity).formLoaderProvider.obtain();
			MainThread.check();
			ConsentInfo consentInfo = (ConsentInfo) ConsentComponents
					.get(activity).consentInfoProvider.obtain();

			// Without consent info, status 0 is posted and nothing else runs.
			if (consentInfo == null) {
				MainThread.handler.post(new CallbackTask(callback,
						0));
			} else {
				Object consentForm = consentInfo.formStore.formReference.get();
				PrivacyOptionsRequirement notRequired = PrivacyOptionsRequirement.NOT_REQUIRED;
				// This check reads the form held by the consent info, but the form that is shown
				// is read from the loader's own reference.
				if (consentForm != null || consentInfo.getPrivacyOptionsRequirement() == notRequired) {
					Handler mainHandler;
					CallbackTask result;
					// When privacy options are not required, status 2 is posted even if a form
					// exists.
					if (consentInfo.getPrivacyOptionsRequirement() == notRequired) {
						mainHandler = MainThread.handler;
						result = new CallbackTask(callback, 2);
					} else {
						ConsentForm form = (ConsentForm) formLoader.formReference.get();
						if (form != null) {
							// After the form is shown, an IndexedRunnable is queued on the
							// loader's executor and the method returns without posting a status.
							form.show(activity, callback);
							IndexedRunnable consentFormTask = new IndexedRunnable(3, formLoader);
							formLoader.executor.execute(consentFormTask);
							return;
						}
						mainHandler = MainThread.handler;
						result = new CallbackTask(callback, 3);
					}
					mainHandler.post(result);
				} else {
					// Status 1 is posted before any retry, so the callback learns the form is
					// missing whether or not a retry starts.
					MainThread.handler.post(new CallbackTask(callback,
							1));

					if (consentInfo.isConsentInfoUpdateCalled()) {
						boolean retryInProgress;
						// The in-progress flag is read under the consent info lock and then set
						// through its setter before the ConsentUpdateTask goes to the requester's
						// executor.
						synchronized (consentInfo.lock) {
							retryInProgress = consentInfo.retryRequestInProgress;
						}
						if (!retryInProgress) {
							consentInfo.setRetryRequestInProgress(true);
							RequestParameters consentRequestParameters = consentInfo.requestParameters;
							UpdateSuccessListener onConsentInfoUpdateSuccess = new UpdateSuccessListener(consentInfo);
							ConsentFormCallback onConsentInfoUpdateFailure = new ConsentFormCallback(consentInfo);
							ConsentRequester requestExecutor = consentInfo.requestWorker;
							ConsentUpdateTask consentInformationUpdate = new ConsentUpdateTask(requestExecutor, activity,
									consentRequestParameters, onConsentInfoUpdateSuccess,
									onConsentInfoUpdateFailure, 3, 0);
							requestExecutor.executor.execute(consentInformationUpdate);
							return;
						}
					}

					// This is reached when no update has been requested yet or when a retry is
					// already running.
					Log.w(
							"UserMessagingPlatform",
							"Retry request is not executed. consentInfoUpdateHasBeenCalled="
									+ consentInfo.isConsentInfoUpdateCalled()
									+ ", retryRequestIsInProgress="
									+ consentInfo.isRetryRequestInProgress());
				}
			}
		}
	}

}
