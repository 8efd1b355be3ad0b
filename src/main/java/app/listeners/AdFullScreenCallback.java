/*
 * Reacts to a full-screen ad's lifecycle for the shared AdManager: when the ad is dismissed or
 * fails to show, it drops the manager's ad and showing flag and asks for a fresh load; a
 * successful show is only logged.
 */
package app.listeners;

import android.app.Activity;
import android.util.Log;

import n2.FullScreenContentCallback;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final g.l owner;
    public final Activity activity;

    public AdFullScreenCallback(AdManager adManager, g.l owner, Activity activity) {
        super(0);
        this.manager = adManager;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        manager.m_AD = null;
        manager.m_Showing = false;
        Log.d("ADOnStartManage", "onAdDismissedFullScreenContent.");
        // With m_AD now null the availability check fails, so a new load starts unless one is
        // already in flight.
        manager.m_Loadad(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(n1.AdError adError) {
        // Called when fullscreen content failed to show.
        manager.m_AD = null;
        manager.m_Showing = false;
        Log.d("ADOnStartManage", "onAdFailedToShowFullScreenContent: " + adError.message);
        manager.m_Loadad(activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("ADOnStartManage", "onAdShowedFullScreenContent.");
    }

}
