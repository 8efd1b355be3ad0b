package app.listeners;

import android.app.Activity;
import android.util.Log;

import n2.b0_2;

public final class AdFullScreenCallback extends b0_2 {
    public final AdManager manager;
    public final g.l owner;
    public final Activity activity;

    public AdFullScreenCallback(AdManager adManager, g.l owner, Activity activity) {
        super(0);
        this.manager = adManager;
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * Dismissal and show failure both drop the ad and clear m_Showing before calling m_Loadad.
     * Otherwise m_IsAdAvailable would stay true and no new load would start.
     */
    @Override
    public final void o() {
        // Called when fullscreen content is dismissed.
        AdManager manager = this.manager;
        manager.m_AD = null;
        manager.m_Showing = false;
        Log.d("ADOnStartManage", "onAdDismissedFullScreenContent.");
        manager.m_Loadad(activity);
    }

    @Override
    public final void p(n1.a adError) {
        // Called when fullscreen content failed to show.
        AdManager manager = this.manager;
        manager.m_AD = null;
        manager.m_Showing = false;
        Log.d("ADOnStartManage", "onAdFailedToShowFullScreenContent: " + adError.b);
        manager.m_Loadad(activity);
    }

    @Override
    public final void q() {
        Log.d("ADOnStartManage", "onAdShowedFullScreenContent.");
    }

}
