// Stand-in for UMP's internal error, turned into a public FormError.
package consent;

import consentapi.FormError;

public final class ConsentError extends Exception {
    public final int code;

    public ConsentError(String message, int code) {
        super(message);
        this.code = code;
    }

    public FormError toFormError() {
        return new FormError(code, getMessage());
    }
}
