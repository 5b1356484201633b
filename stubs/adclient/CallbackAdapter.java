// Stand-in for Mobile Ads' FullScreenContentCallback adapter.
package adclient;

import common.FullScreenAdCallback;

public class CallbackAdapter {
    public final FullScreenAdCallback callback;

    public CallbackAdapter(FullScreenAdCallback callback) {
        this.callback = callback;
    }
}
