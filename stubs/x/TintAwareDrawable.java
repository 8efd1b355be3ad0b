// Stand-in for AndroidX core's TintAwareDrawable marker.
package x;

/**
 * Declares no methods, unlike AndroidX's interface, which declares setTint, setTintList and
 * setTintMode.
 */
public interface TintAwareDrawable {
}
