// Stand-in for an ads SDK switch: instance.get() tells whether loads go through the background executor.
package k2;

public final class BackgroundLoadSwitch {
    public static final BackgroundLoadSwitch instance = new BackgroundLoadSwitch(Boolean.FALSE);
    public final Object value;

    public BackgroundLoadSwitch(Object value) {
        this.value = value;
    }

    public final Object get() {
        return value;
    }
}
