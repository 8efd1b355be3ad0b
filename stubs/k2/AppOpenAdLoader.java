// Stand-in for the ads SDK's app-open ad loader: load() answers the callback with an ad at once.
package k2;

import android.content.Context;

public final class AppOpenAdLoader {
    public final n2.AppOpenAdLoadCallback callback;

    /**
     * Ad unit, request and orientation are ignored; the ads SDK uses them to fetch an ad and may
     * report failure.
     */
    public AppOpenAdLoader(Context context, String adUnitId, Object request, int orientation, n2.AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }

    public final void load() {
        callback.onAdLoaded(new AppOpenAd());
    }
}
