// Stand-in for the ads SDK's parcel helper: writes an interface as its binder.
package m2;

import android.os.IInterface;
import android.os.Parcel;

public final class b_2 {
    public static void a(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
