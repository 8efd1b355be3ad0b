// Stand-in for the ads SDK's object-wrapper interface.
package i2;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
