// Stand-in for the ads SDK's full-screen content callback: o dismissed, p failed to show, q shown.
package n2;

public abstract class b0_2 {
    public b0_2(int unused) {
    }

    public void o() {
    }

    public void p(n1.a adError) {
    }

    public void q() {
    }
}
