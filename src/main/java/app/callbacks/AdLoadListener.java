/*
 * Receives the result of an ad load for the telegraph activity. A success stores the loaded ad on
 * the activity. A failure clears it and schedules an ActivityTask on the activity's handler to run
 * after 30 seconds.
 */
package app.callbacks;

import android.os.Handler;

import com.torlenex.android.telegraph.TelegraphActivity;

import app.telegraph.base.BaseChannel;
import app.telegraph.base.LoadedAd;
import adcore.AdError;

public final class AdLoadListener extends BaseChannel
{
    public final TelegraphActivity activity;

    public AdLoadListener(TelegraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        activity.adManager = null;
        // Removing the earlier task first keeps at most one delayed task queued across repeated
        // failures.
        if (activity.handler != null && activity.pendingHideRunnable != null) {
            activity.handler.removeCallbacks(activity.pendingHideRunnable, null);
        }
        activity.pendingHideRunnable = new androidx.activity.ActivityTask(activity);
        if (activity.handler == null) {
            activity.handler = new Handler();
        }
        activity.handler.postDelayed(activity.pendingHideRunnable, 30_000L);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        activity.adManager = (LoadedAd) obj;
    }
}
