package app.listeners;

import android.util.Log;

import java.util.Date;

/**
 * On load it stores the ad and its load time. On both load and failure it clears m_Loading, so a
 * later m_Loadad can start again.
 */
public final class AdLoadCallback extends n2.x_2 {
    public final AdManager manager;

    public AdLoadCallback(AdManager adManager) {
        manager = adManager;
    }

    @Override
    public final void A(Object loadedAd) {
        k2.f_2 ad = (k2.f_2) loadedAd;
        AdManager manager = this.manager;
        manager.m_AD = ad;
        manager.m_Loading = false;
        manager.m_LoadedTime = new Date().getTime();
        Log.d("ADOnStartManage", "onAdLoaded.");
    }

    @Override
    public final void z(n1.k_2 loadAdError) {
        manager.m_Loading = false;
        Log.d("ADOnStartManage", "onAdFailedToLoad: " + loadAdError.b);
    }
}
