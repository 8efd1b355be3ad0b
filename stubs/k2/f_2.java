// Stand-in for the ads SDK's AppOpenAd: a is its binder, b its callback holder. Showing it (code 4)
// reports it shown at once and dismissed on the next pass of the main loop; no ad is drawn.
package k2;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

public final class f_2 {
    public static final String DESCRIPTOR = "k2.AppOpenAd";
    public final a a;
    public final g_2 b = new g_2();

    public f_2() {
        a = new a(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                if (code != 4) {
                    return false;
                }
                data.enforceInterface(DESCRIPTOR);
                data.readStrongBinder();
                g_2 holder = (g_2) data.readStrongBinder();
                n2.b0_2 callback = holder.a;
                callback.q();
                new Handler(Looper.getMainLooper()).post(callback::o);
                return true;
            }
        }, DESCRIPTOR, 0);
    }
}
