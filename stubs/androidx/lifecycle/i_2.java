// Stand-in for AndroidX's Lifecycle.Event.
package androidx.lifecycle;

public enum i_2 {
    ON_START
}
