/*
 * Receiving side of LocationListener. asInterface resolves a binder to a local listener or a
 * proxy, and zza turns incoming transactions into onLocationChanged calls.
 */
package location;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzc;

public abstract class LocationListenerStub extends zzb 
	implements LocationListener {

	public static LocationListener asInterface(IBinder binder) {

		// queryLocalInterface returns the in-process listener when there is one; otherwise calls
		// go through a LocationListenerProxy with the same descriptor.
		IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
		if (iInterface instanceof LocationListener) {
			return (LocationListener)iInterface;
		}

		return new LocationListenerProxy(binder, "com.google.android.gms.location.ILocationListener");
	}

	@Override
	public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
		// Only code 1 is handled; other codes return false without reading the parcel.
		if (i != 1)
			return false;

		onLocationChanged((Location)zzc.zza(parcel, Location.CREATOR));
		return true;
	}

	public LocationListenerStub(String descriptor) {
		super(descriptor);
	}
}
