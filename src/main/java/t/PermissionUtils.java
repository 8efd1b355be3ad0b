/*
 * Forwards the array to Activity.requestPermissions. The result arrives later through the
 * activity's callback, not as a return value.
 */
package t;

import android.app.Activity;

/**
 * Asks for the given permissions with request code 10, the code that the activities'
 * onRequestPermissionsResult handle.
 */
public final class PermissionUtils {
    public static void request(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 10);
    }
}
