// Stand-in for the ads SDK's parcel helper: writes an interface as its binder.
package k2;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriter {
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
