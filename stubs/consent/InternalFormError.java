// Stand-in for the consent SDK's internal error, turned into a logged form error.
package consent;

import n2.FormError;

public final class InternalFormError {
    public final String message;
    public final int code;

    public InternalFormError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public FormError toFormError() {
        FormError error = new FormError(message, code);
        error.show();
        return error;
    }
}
