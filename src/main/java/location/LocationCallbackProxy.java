/*
 * Caller-side wrapper that forwards LocationCallback calls to a remote binder. It writes each
 * argument into a parcel and sends it under the code that LocationCallbackStub dispatches on.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zza;
import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackProxy extends zza 
	implements LocationCallback {
	public LocationCallbackProxy(IBinder binder, String descriptor) {
		super(binder, descriptor);
	}

	// One-way calls with the codes LocationCallbackStub reads: 1 a LocationResult, 2 a LocationAvailability.
	@Override
	public final void onLocationResult(LocationResult result) throws RemoteException {
		// The parcel from zza() must receive the result before zzc sends it, because the stub
		// decodes the LocationResult from that same parcel with LocationResult.CREATOR.
		Parcel parcel = zza();
		zzc.zzb(parcel, result);
		zzc(1, parcel);
	}

	@Override
	public final void onLocationAvailability(LocationAvailability avail) throws RemoteException {
		Parcel parcel = zza();
		zzc.zzb(parcel, avail);
		zzc(2, parcel);
	}
}
