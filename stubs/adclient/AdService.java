// Stand-in for Mobile Ads' remote interstitial service: it keeps the full-screen callback.
package adclient;

import android.os.RemoteException;

public class AdService {
    public CallbackAdapter callback;

    public void setCallback(CallbackAdapter callback) throws RemoteException {
        this.callback = callback;
    }
}
