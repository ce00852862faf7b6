package location;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class LocationCallbackProxy extends zza 
	implements LocationCallback {
	/**
	 * Used by asInterface when the binder has no local implementation.
	 */
	public LocationCallbackProxy(IBinder binder, String descriptor) {
		super(binder, descriptor);
	}
}
