// Stand-in for the ads SDK's background app-open load task; it answers like k2.AppOpenAdLoader.load.
package p1;

import android.content.Context;

public final class AppOpenLoadTask implements Runnable {
    public final Context context;
    public final n1.AdRequest request;
    public final n2.AppOpenAdLoadCallback callback;

    public AppOpenLoadTask(Context context, n1.AdRequest request, n2.AppOpenAdLoadCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new k2.AppOpenAdLoader(context, null, request.builder, 1, callback).load();
    }
}
