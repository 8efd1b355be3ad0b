// Stand-in for the ads SDK's LoadAdError.
package n1;

public final class k_2 extends a {
    public k_2(String message) {
        super(message);
    }
}
