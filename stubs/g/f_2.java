// Stand-in for the ads SDK's AdRequest.Builder.
package g;

public final class f_2 {
    public f_2(int unused) {
    }
}
