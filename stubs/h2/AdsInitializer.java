// Stand-in for the mobile-ads SDK's start-up call (MobileAds.initialize); no ad service is contacted.
package h2;

import android.content.Context;

public final class AdsInitializer {
    /**
     * The body is empty, so the listener is never called, unlike the ads SDK, which calls it when
     * start-up finishes.
     */
    public static void initialize(Context context, s1.OnInitializationCompleteListener listener) {
    }
}
