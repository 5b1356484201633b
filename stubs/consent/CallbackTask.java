// Stand-in for UMP's posted form callback: tells the listener the form is closed (code = reason).
package consent;

import consentapi.ConsentUpdateCallback;

public final class CallbackTask implements Runnable {
    public final ConsentUpdateCallback callback;
    public final int code;

    public CallbackTask(ConsentUpdateCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.run();
    }
}
