// Stand-in for the ads SDK's main-thread check.
package j2;

import android.os.Looper;

public final class Preconditions {
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }
}
