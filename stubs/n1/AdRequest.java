// Stand-in for the ads SDK's AdRequest, built from its builder.
package n1;

public final class AdRequest {
    public final g.AdRequestBuilder builder;

    public AdRequest(g.AdRequestBuilder builder) {
        this.builder = builder;
    }
}
