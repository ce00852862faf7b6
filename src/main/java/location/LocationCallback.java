/*
 * Binder interface for location updates. One method receives a LocationResult and the other a
 * LocationAvailability, and both may throw RemoteException across processes.
 */
package location;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract interface LocationCallback extends IInterface {  
	abstract void onLocationResult(LocationResult result) throws RemoteException;
	abstract void onLocationAvailability(LocationAvailability avail) throws RemoteException;
}
