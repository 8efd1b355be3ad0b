package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderClient extends k2.a {
    public DynamiteLoaderClient(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }

    /**
     * Sends transaction code 2. The arguments go in the order wrapper, module name, version,
     * second wrapper, and the remote side reads them in that order.
     */
    public final i2.a createModule(i2.b_2 wrapper, String moduleName, int version, i2.b_2 secondWrapper) throws RemoteException {
        Parcel data = W();
        m2.b_2.a(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        m2.b_2.a(data, secondWrapper);
        Parcel reply = V(data, 2);
        i2.a result = i2.b_2.W(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * This uses the same argument layout as createModule but sends transaction code 3.
     */
    public final i2.a createModuleWithVersion(i2.b_2 wrapper, String moduleName, int version, i2.b_2 secondWrapper) throws RemoteException {
        Parcel data = W();
        m2.b_2.a(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        m2.b_2.a(data, secondWrapper);
        Parcel reply = V(data, 3);
        i2.a result = i2.b_2.W(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
