package androidx.activity;

import com.torlenex.android.telegraph.PurchaseApp;
import com.torlenex.android.telegraph.TelegraphActivity;

/**
 * Runnable whose work is chosen by kind: 20 closes the purchase screen, 21 runs on a worker thread
 * and hands the interstitial load to the UI thread, and any other kind loads the interstitial.
 */
public final class ActivityTask implements Runnable {

    public final int kind;
    public final Object target;

    public ActivityTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ActivityTask(TelegraphActivity activity) {
        this(0, activity);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20:
                ((PurchaseApp) target).finish();
                return;
            case 21: {
                TelegraphActivity activity = (TelegraphActivity) target;
                activity.runOnUiThread(new ActivityTask(activity));
                return;
            }
            default:
                TelegraphActivity.loadInterstitialAd((TelegraphActivity) target);
        }
    }
}
