// Stand-in for the ads SDK's full-screen callback holder: a binder that carries the callback a.
package k2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class g_2 extends Binder implements IInterface {
    public n2.b0_2 a;

    @Override
    public IBinder asBinder() {
        return this;
    }
}
