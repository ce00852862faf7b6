/*
 * Caller-side binder wrapper for a remote DeviceOrientationListener. It passes the binder and
 * descriptor to zza and declares no calls of its own.
 */
package location;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class DeviceOrientationListenerProxy extends zza 
	implements DeviceOrientationListener {

	public DeviceOrientationListenerProxy(IBinder binder, String descriptor) {
		super(binder, descriptor);
	}
}
