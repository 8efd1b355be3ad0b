// Stand-in for the ads SDK's AppOpenAd, with its binder and its callback holder. Showing it (code 4)
// reports it shown at once and dismissed on the next pass of the main loop; no ad is drawn.
package k2;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

public final class AppOpenAd {
    public static final String DESCRIPTOR = "k2.AppOpenAd";
    public final BinderProxy binder;
    public final FullScreenCallbackHolder callbackHolder = new FullScreenCallbackHolder();

    public AppOpenAd() {
        binder = new BinderProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                if (code != 4) {
                    return false;
                }
                data.enforceInterface(DESCRIPTOR);
                data.readStrongBinder();
                FullScreenCallbackHolder holder = (FullScreenCallbackHolder) data.readStrongBinder();
                n2.FullScreenContentCallback callback = holder.callback;
                callback.onAdShowedFullScreenContent();
                new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
                return true;
            }
        }, DESCRIPTOR, 0);
    }
}
