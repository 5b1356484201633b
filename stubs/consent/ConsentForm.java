// Stand-in for UMP's ConsentForm: show reports the form closed.
package consent;

import android.app.Activity;

import consentapi.ConsentUpdateCallback;

public final class ConsentForm {
    public void show(Activity activity, ConsentUpdateCallback callback) {
        callback.run();
    }
}
