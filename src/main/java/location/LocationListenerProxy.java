package location;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class LocationListenerProxy extends zza 
	implements LocationListener {
	/**
	 * Used by asInterface when the binder has no local implementation.
	 */
	public LocationListenerProxy(IBinder binder, String descriptor) {
		super(binder, descriptor);
	}
}
