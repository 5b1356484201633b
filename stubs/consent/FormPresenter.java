// Stand-in for UMP's form presenter: loading gives a form, which is shown.
package consent;

import support.CallbackHolder;

public final class FormPresenter {
    public void load(FormShowCallback showCallback, CallbackHolder failureCallback) {
        showCallback.show(new ConsentForm());
    }
}
