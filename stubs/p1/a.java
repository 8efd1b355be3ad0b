// Stand-in for the ads SDK's background app-open load task; it answers like k2.j_2.a.
package p1;

import android.content.Context;

public final class a implements Runnable {
    public final Context context;
    public final n1.f_2 request;
    public final n2.x_2 callback;

    public a(Context context, n1.f_2 request, n2.x_2 callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new k2.j_2(context, null, request.a, 1, callback).a();
    }
}
