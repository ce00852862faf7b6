/*
 * Binder interface type for device orientation listeners, adding no methods to IInterface.
 */
package location;

import android.os.IInterface;

public abstract interface DeviceOrientationListener extends IInterface {
}
