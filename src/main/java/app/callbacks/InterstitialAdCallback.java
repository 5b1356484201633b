/*
 * Reacts to a full-screen ad's lifecycle for the telegraph activity. Showing an ad bumps a stored
 * ad counter and saves the time passed in. Dismissal drops the used ad, requests the next one and,
 * when the counter matches, opens a full-screen dialog offering to remove ads at the activity's
 * price.
 */
package app.callbacks;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import prefs.PreferencesHelper;

import com.torlenex.android.telegraph.R;
import com.torlenex.android.telegraph.TelegraphActivity;

import common.FullScreenAdCallback;

public final class InterstitialAdCallback extends FullScreenAdCallback
{
    public final TelegraphActivity activity;
    public final long interstitialTime;

    public InterstitialAdCallback(TelegraphActivity activity, long interstitialTime) {
        super(0);
        this.activity = activity;
        this.interstitialTime = interstitialTime;
    }

    @Override
    public final void onAdDismissed() {
        activity.adManager = null;
        // Starts loading the next ad as soon as the used one is released.
        TelegraphActivity.loadInterstitialAd(activity);
        if (activity.prefs == null) {
            activity.prefs = PreferencesHelper.getDefaultPreferences(activity.getApplicationContext());
        }
        int adCount = activity.prefs.getInt("adCount", 1);
        // onAdShown has already incremented the count, so after the first shown ad adCount is 1
        // and the dialog appears, then again at 5, 9 and so on.
        if (adCount % 4 == 1) { // shown at every fourth interstitial ad
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen); // Full screen is a theme for the dialog
            dialog.setContentView(R.layout.remove_ads_dialog_layout);
            Button cancel = (Button) dialog.findViewById(R.id.no_button);
            cancel.setOnClickListener(new DialogActionListener(1, dialog));
            Button confirm = (Button) dialog.findViewById(R.id.purchase_button);
            // The purchase button opens the purchase activity; it does not dismiss this dialog.
            confirm.setOnClickListener(new TelegraphActionListener(activity, 0));
            ((TextView) dialog.findViewById(R.id.price_holder)).setText(activity.price);
            dialog.show();
        }
    }

    @Override
    public final void onAdFailedToShow() {}

    @Override
    public final void onAdShown() {
        int adCount = activity.prefs.getInt("adCount", 0) + 1;
        activity.prefs.edit().putInt("adCount", adCount).putLong("interstitial_time", interstitialTime).commit();
    }
}
