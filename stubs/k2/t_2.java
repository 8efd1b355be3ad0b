// Stand-in for an ads SDK switch: d.c() tells whether loads go through the background executor.
package k2;

public final class t_2 {
    public static final t_2 d = new t_2(Boolean.FALSE);
    public final Object value;

    public t_2(Object value) {
        this.value = value;
    }

    public final Object c() {
        return value;
    }
}
