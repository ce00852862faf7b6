/*
 * Receiving side of LocationCallback. asInterface picks a local object or a LocationCallbackProxy,
 * and zza decodes incoming transactions and calls the matching abstract method on the subclass.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub extends zzb 
	implements LocationCallback {
	public static LocationCallback asInterface(IBinder binder) {

		// A binder from this process yields its own LocationCallback directly; a remote one is
		// wrapped in a proxy that uses the same descriptor.
		IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
		if (iInterface instanceof LocationCallback) {
			return (LocationCallback)iInterface;
		}

		return new LocationCallbackProxy(binder, "com.google.android.gms.location.ILocationCallback");
	}

	@Override
	public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
		// Code 1 decodes a LocationResult and code 2 a LocationAvailability through their
		// CREATORs. Any other code, such as 3, falls through to return false, so the binder layer
		// treats the transaction as not handled.
		switch (i) {
			case 1: {
				onLocationResult((LocationResult)zzc.zza(parcel, LocationResult.CREATOR));
				return true;
			}
			case 2: {
				onLocationAvailability((LocationAvailability)zzc.zza(parcel, LocationAvailability.CREATOR));
				return true;
			}
		}

		return false;
	}
	public LocationCallbackStub(String descriptor) {
		super(descriptor);
	}
}
