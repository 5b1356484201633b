// Stand-in for UMP's form-loaded callback: shows the form.
package consent;

import android.app.Activity;

import consentapi.ConsentUpdateCallback;

public final class FormShowCallback {
    public final Activity activity;
    public final ConsentUpdateCallback callback;

    public FormShowCallback(Activity activity, ConsentUpdateCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void show(ConsentForm form) {
        form.show(activity, callback);
    }
}
