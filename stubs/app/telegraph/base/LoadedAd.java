// Stand-in for Mobile Ads' InterstitialAd: a load always gives an ad, on the main looper; no
// address is contacted. show reports shown, then dismissed.
package app.telegraph.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.LoadRequest;
import adclient.AdService;
import adclient.CallbackAdapter;
import channel.AbstractChannel;

public class LoadedAd {
    public final AdService service = new AdService();

    public static void load(Context context, String adUnitId, LoadRequest request, AbstractChannel callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new LoadedAd()));
    }

    public void show(Activity activity) {
        CallbackAdapter adapter = service.callback;
        if (adapter != null) {
            adapter.callback.onAdShown();
            adapter.callback.onAdDismissed();
        }
    }
}
