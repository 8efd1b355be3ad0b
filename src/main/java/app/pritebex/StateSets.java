/*
 * Checks an Android state set for two attributes in a single pass over the array.
 */
package app.pritebex;

/**
 * State-set test for WrappedDrawable.
 */
public final class StateSets {
    /** True when the set holds both state_enabled and state_pressed. */
    public static boolean isEnabledAndPressed(int[] stateSet) {
        boolean enabled = false;
        boolean pressed = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_pressed) {
                pressed = true;
            }
        }
        // The order of states in the set doesn't matter and other states are ignored, so an empty
        // set gives false.
        return enabled && pressed;
    }
}
