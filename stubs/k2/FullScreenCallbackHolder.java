// Stand-in for the ads SDK's full-screen callback holder: a binder that carries the callback.
package k2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class FullScreenCallbackHolder extends Binder implements IInterface {
    public n2.FullScreenContentCallback callback;

    @Override
    public IBinder asBinder() {
        return this;
    }
}
