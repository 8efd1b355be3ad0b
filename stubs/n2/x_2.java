// Stand-in for the ads SDK's AppOpenAd load callback: A on a loaded ad, z on a failed load.
package n2;

public abstract class x_2 {
    public abstract void A(Object loadedAd);

    public abstract void z(n1.k_2 loadAdError);
}
