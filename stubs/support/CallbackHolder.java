// Stand-in for UMP's form-load failure callback: the form counts as closed.
package support;

import consentapi.ConsentUpdateCallback;
import consentapi.FormError;

public class CallbackHolder {
    public final ConsentUpdateCallback callback;

    public CallbackHolder(ConsentUpdateCallback callback) {
        this.callback = callback;
    }

    public void onFailure(FormError error) {
        callback.run();
    }
}
