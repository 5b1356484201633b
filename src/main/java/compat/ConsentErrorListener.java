package compat;

import android.util.Log;

import consentapi.FormError;
import consentapi.UpdateFailureListener;

/**
 * Failure listener of the key screen's consent update: the error is only logged.
 */
public final class ConsentErrorListener implements UpdateFailureListener {

    public final int kind;
    public final Object target;

    public ConsentErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Log.w("TelegraphActivity", String.format("%s: %s", error.code, error.message));
    }
}
