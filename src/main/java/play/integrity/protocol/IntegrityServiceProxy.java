/*
 * Client-side proxy that sends requestIntegrityToken as one-way transaction code 2: interface
 * token, a marker int, the bundle, then the callback binder.
 */
package play.integrity.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class IntegrityServiceProxy implements IntegrityService, IInterface {

    public final IBinder binder;

    public IntegrityServiceProxy(final IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void requestIntegrityToken(final Bundle bundle, final IntegrityCallback callback) throws RemoteException {
        final Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.play.core.integrity.protocol.IIntegrityService");
        // Writes 1 since defaultFlag is 0, the same non-null marker convention
        // IntegrityCallbackStub reads.
        parcel.writeInt(Defaults.defaultFlag | 1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder)callback);
        try {
            // One-way transaction (flag 1), so no reply parcel is needed
            binder.transact(2, parcel, (Parcel)null, 1);
        } finally {
            // Recycled in finally so the pooled parcel is returned even if transact throws.
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return (IBinder)binder;
    }
}
