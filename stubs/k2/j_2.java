// Stand-in for the ads SDK's app-open ad loader: a() answers the callback with an ad at once.
package k2;

import android.content.Context;

public final class j_2 {
    public final n2.x_2 callback;

    public j_2(Context context, String adUnitId, Object request, int orientation, n2.x_2 callback) {
        this.callback = callback;
    }

    public final void a() {
        callback.A(new f_2());
    }
}
