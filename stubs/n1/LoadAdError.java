// Stand-in for the ads SDK's LoadAdError.
package n1;

public final class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
