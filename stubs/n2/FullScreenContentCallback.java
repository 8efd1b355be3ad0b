// Stand-in for the ads SDK's full-screen content callback.
package n2;

public abstract class FullScreenContentCallback {
    public FullScreenContentCallback(int unused) {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(n1.AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
