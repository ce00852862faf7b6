/*
 * Caller-side wrapper that sends LocationListener calls to a remote binder as parcels.
 */
package location;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zza;
import com.google.android.gms.internal.location.zzc;

public final class LocationListenerProxy extends zza 
	implements LocationListener {
	public LocationListenerProxy(IBinder binder, String descriptor) {
		super(binder, descriptor);
	}

	// One-way call with the code LocationListenerStub reads: 1 a Location.
	@Override
	public final void onLocationChanged(Location location) throws RemoteException {
		// The Location is written into the parcel from zza() before zzc sends it, which matches
		// the Location.CREATOR read in LocationListenerStub.
		Parcel parcel = zza();
		zzc.zzb(parcel, location);
		zzc(1, parcel);
	}
}
