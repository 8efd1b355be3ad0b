// Stand-in for the ads SDK's logger.
package k2;

import android.util.Log;

public final class AdsLogger {
    public static void logRemoteCallFailure(Throwable error) {
        Log.w("Ads", "#007 Could not call remote method.", error);
    }
}
