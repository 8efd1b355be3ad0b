// Stand-in for the consent SDK's form error: show() logs it.
package n2;

import android.util.Log;

public final class FormError {
    public final String message;
    public final int code;

    public FormError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public void show() {
        Log.w("UserMessagingPlatform", code + ": " + message);
    }
}
