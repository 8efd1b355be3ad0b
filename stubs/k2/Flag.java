// Stand-in for an ads SDK flag.
package k2;

public final class Flag {
    public final Object value;

    public Flag(Object value) {
        this.value = value;
    }
}
