// Stand-in for the ads SDK's logger.
package k2;

import android.util.Log;

public final class d3_2 {
    public static void g(Throwable error) {
        Log.w("Ads", "#007 Could not call remote method.", error);
    }
}
