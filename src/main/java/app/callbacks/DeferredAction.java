/*
 * Consent-update callback whose action is chosen by an integer kind. Kind 0 does nothing. Any
 * other kind reads consent info and an activity from a holder and starts an ActivityTask with code
 * 21 on a new thread. That task runs only if ads may be requested and the activity has not
 * recorded a purchase.
 */
package app.callbacks;

import androidx.activity.ActivityTask;

import com.torlenex.android.telegraph.TelegraphActivity;

import consent.ConsentInfo;
import consentapi.ConsentUpdateCallback;
import telegraph.holder.TaggedHolder;

public final class DeferredAction implements ConsentUpdateCallback {

    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                return;
            }
            default: {
                // Non-zero kinds require target to be a TaggedHolder whose first slot is
                // ConsentInfo and whose second is a TelegraphActivity, or these casts throw.
                TaggedHolder holder = (TaggedHolder) target;
                ConsentInfo consentInformation = (ConsentInfo) holder.first;
                if (consentInformation.canRequestAds()) {
                    TelegraphActivity activity = (TelegraphActivity) holder.second;
                    if (!activity.adsPurchased) {
                        new Thread(new ActivityTask(21, activity)).start();
                    }
                }
            }
        }
    }
}
