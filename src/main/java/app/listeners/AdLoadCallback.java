/*
 * Receives the outcome of a load started by AdManager.m_Loadad and writes it back into that
 * manager.
 */
package app.listeners;

import android.util.Log;

import java.util.Date;

public final class AdLoadCallback extends n2.AppOpenAdLoadCallback {
    public final AdManager manager;

    public AdLoadCallback(AdManager adManager) {
        manager = adManager;
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        k2.AppOpenAd ad = (k2.AppOpenAd) loadedAd;
        manager.m_AD = ad;
        // Cleared on both success and failure so a later m_Loadad call may start another load.
        manager.m_Loading = false;
        // Millisecond timestamp from which m_IsAdAvailable measures the ad's age.
        manager.m_LoadedTime = new Date().getTime();
        Log.d("ADOnStartManage", "onAdLoaded.");
    }

    @Override
    public final void onAdFailedToLoad(n1.LoadAdError loadAdError) {
        manager.m_Loading = false;
        Log.d("ADOnStartManage", "onAdFailedToLoad: " + loadAdError.message);
    }
}
