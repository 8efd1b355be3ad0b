// Stand-in for the ads SDK's AdRequest.Builder.
package g;

public final class AdRequestBuilder {
    public AdRequestBuilder(int unused) {
    }
}
