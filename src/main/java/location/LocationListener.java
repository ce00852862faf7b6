package location;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * LocationListenerStub routes transaction code 1 to onLocationChanged.
 */
public abstract interface LocationListener extends IInterface {
  /**
   * Called when providing a new {@link Location}.
   */
  abstract void onLocationChanged(Location location) throws RemoteException;
}
