// Stand-in for an ads SDK flag.
package k2;

public final class k_2 {
    public final Object value;

    public k_2(Object value) {
        this.value = value;
    }
}
