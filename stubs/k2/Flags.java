// Stand-in for the ads SDK's flag registry: backgroundLoad tells whether a load may run on the
// background executor.
package k2;

import android.content.Context;

public final class Flags {
    public static final Flag backgroundLoad = new Flag(Boolean.FALSE);

    public static void initialize(Context context) {
    }
}
