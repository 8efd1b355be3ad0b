/*
 * Client-side binder proxy: each call packs two wrapped objects around a module name and an
 * integer into a parcel headed by the interface token, sends it to the remote object under a
 * transaction code, and turns the returned binder back into an object wrapper. The two methods
 * share the same argument layout and differ only in that code.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderClient extends k2.BinderProxy {
    public DynamiteLoaderClient(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }

    public final i2.IObjectWrapper createModule(i2.ObjectWrapper wrapper, String moduleName, int version, i2.ObjectWrapper secondWrapper) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        k2.ParcelWriter.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        k2.ParcelWriter.writeStrongInterface(data, secondWrapper);
        // Code 2 selects the remote operation; the write order above must match the order in which
        // the remote side reads the fields.
        Parcel reply = transactAndReadException(data, 2);
        i2.IObjectWrapper result = i2.ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final i2.IObjectWrapper createModuleWithVersion(i2.ObjectWrapper wrapper, String moduleName, int version, i2.ObjectWrapper secondWrapper) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        k2.ParcelWriter.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        k2.ParcelWriter.writeStrongInterface(data, secondWrapper);
        // Same payload as createModule, sent as transaction code 3.
        Parcel reply = transactAndReadException(data, 3);
        i2.IObjectWrapper result = i2.ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
