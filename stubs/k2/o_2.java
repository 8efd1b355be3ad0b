// Stand-in for the ads SDK's flag registry.
package k2;

import android.content.Context;

public final class o_2 {
    public static final k_2 g = new k_2(Boolean.FALSE);

    public static void a(Context context) {
    }
}
