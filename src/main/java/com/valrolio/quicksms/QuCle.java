/*
 * Application that sets up ads and shows an app-open ad each time the process comes to the
 * foreground. It listens to activity callbacks to remember the latest started activity, and to the
 * process lifecycle to react to ON_START. At that point it either starts a load through AdManager
 * or, if an ad is ready, shows it over the remembered activity.
 */
package com.valrolio.quicksms;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import g.l;

import h2.AdsInitializer;

import i2.ObjectWrapper;

import k2.AdsLogger;
import k2.AppOpenAd;
import k2.BinderProxy;
import k2.FullScreenCallbackHolder;
import k2.ParcelWriter;

import app.listeners.AdFullScreenCallback;
import app.listeners.AdManager;
import app.listeners.NoOpCallback;

public class QuCle extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

  public AdManager adManager;
  public Activity currentActivity;

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    // Activities that start while an ad is showing are ignored, so currentActivity stays the one
    // the ad was shown over.
    if (!adManager.m_Showing) {
      currentActivity = activity;
    }
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
  }

  @Override
  public final void onActivityPaused(Activity activity) {
  }

  @Override
  public final void onActivityResumed(Activity activity) {
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override
  public final void onActivityStopped(Activity activity) {
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    registerActivityLifecycleCallbacks(this);
    AdsInitializer.initialize(this, new NoOpCallback(1));
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    // The manager is created here; onActivityStarted and onMoveToForeground both read it.
    adManager = new AdManager();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onMoveToForeground() {
    AdManager manager = this.adManager;
    Activity activity = this.currentActivity;
    l scheduler = new l(manager);
    if (manager.m_Showing) {
      Log.d("ADOnStartManage", "The app open ad is already showing.");
    } else if (!manager.m_IsAdAvailable()) {
      Log.d("ADOnStartManage", "The app open ad is not ready yet.");
      // The load does not display anything; a later foreground event can show the loaded ad.
      manager.m_Loadad(activity);
    } else {
      Log.d("ADOnStartManage", "Will show ad.");
      AppOpenAd appOpenAd = manager.m_AD;
      // The callback receives the manager, a new scheduler and the activity, and is run by the ad
      // service through the callback holder.
      AdFullScreenCallback callback = new AdFullScreenCallback(manager, scheduler, activity);
      // The callback is attached and m_Showing set before the binder call, so a second start
      // during the show does not open another ad.
      appOpenAd.callbackHolder.callback = callback;
      manager.m_Showing = true;
      try {
        // Passes the activity and the callback holder to the ad service over the binder.
        BinderProxy binder = appOpenAd.binder;
        ObjectWrapper activityWrapper = new ObjectWrapper(activity);
        FullScreenCallbackHolder callbackHolder = appOpenAd.callbackHolder;
        Parcel parcel = binder.obtainAndWriteInterfaceToken();
        ParcelWriter.writeStrongInterface(parcel, activityWrapper);
        ParcelWriter.writeStrongInterface(parcel, callbackHolder);
        // A one-way transaction, so the call returns without waiting for the service to show the
        // ad.
        binder.transactOneway(parcel, 4);
      } catch (RemoteException e) {
        AdsLogger.logRemoteCallFailure(e);
        // The ad was never shown, so no callback will clear the flag.
        manager.m_Showing = false;
      }
    }
  }

}
