// Stand-in for the ads SDK's AppOpenAd load callback.
package n2;

public abstract class AppOpenAdLoadCallback {
    public abstract void onAdLoaded(Object loadedAd);

    public abstract void onAdFailedToLoad(n1.LoadAdError loadAdError);
}
