/*
 * Receiving side of the DeviceOrientationListener binder interface; asInterface turns a raw
 * IBinder into a listener that callers can use.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;

public abstract class DeviceOrientationListenerStub extends zzb 
	implements DeviceOrientationListener {

	public static DeviceOrientationListener asInterface(IBinder binder) {

		// queryLocalInterface returns the object itself when the binder lives in this process, so
		// no proxy is needed. Otherwise a DeviceOrientationListenerProxy carrying the same
		// descriptor wraps the remote binder.
		IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
		if (iInterface instanceof DeviceOrientationListener) {
			return (DeviceOrientationListener)iInterface;
		}

		return new DeviceOrientationListenerProxy(binder, "com.google.android.gms.location.IDeviceOrientationListener");
	}
	@Override
	public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
		throw null;
	}
	protected DeviceOrientationListenerStub() {
		super(null);
	}
}
