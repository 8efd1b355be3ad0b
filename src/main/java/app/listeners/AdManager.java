/*
 * Holds one app-open ad and its loading and showing state, which the load and full-screen
 * callbacks update directly. m_Loadad starts a load only when none is running and no fresh ad is
 * held, handing it to a background executor when both background flags are on and loading directly
 * otherwise.
 */
package app.listeners;

import android.app.Activity;

import java.util.Date;

import k2.AdsExecutors;

public final class AdManager {

    public k2.AppOpenAd m_AD = null;
    public boolean m_Loading = false;
    public boolean m_Showing = false;
    public long m_LoadedTime = 0L;

    // A loaded ad stays usable for four hours.
    public final boolean m_IsAdAvailable() {
        // 14400000 ms is 4 × 3600 × 1000; an ad loaded at time t is still available at t +
        // 14399999 and expired from t + 14400000.
        return m_AD != null && ((new Date()).getTime() - m_LoadedTime) < 14400000L;
    }

    public final void m_Loadad(Activity activity) {
        if (!m_Loading && !m_IsAdAvailable()) {
            // Set before the request is sent so repeat calls return early until AdLoadCallback
            // clears it.
            m_Loading = true;
            g.AdRequestBuilder builder = new g.AdRequestBuilder(11);
            n1.AdRequest request = new n1.AdRequest(builder);
            AdLoadCallback callback = new AdLoadCallback(this);
            if (activity == null) {
                throw new NullPointerException("Context cannot be null.");
            }
            j2.Preconditions.checkMainThread();
            k2.Flags.initialize(activity);
            if ((Boolean) k2.BackgroundLoadSwitch.instance.get()) {
                k2.Flag flag = k2.Flags.backgroundLoad;
                if ((Boolean) t1.FlagStore.instance.reader.read(flag)) {
                    AdsExecutors.background.execute(new p1.AppOpenLoadTask(activity, request, callback));
                    return;
                }
            }
            String adUnitId = "ca-app-pub-0000000000000000/0000000000";
            new k2.AppOpenAdLoader(activity, adUnitId, request.builder, 1, callback).load();
        }
    }
}
