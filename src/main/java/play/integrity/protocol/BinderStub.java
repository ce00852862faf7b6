/*
 * Base for local Binder objects: codes above 0xFFFFFF go to Binder's own handling first, ordinary
 * codes must carry the right interface token, and whatever is left is handed to the subclass's
 * dispatchTransaction.
 */
package play.integrity.protocol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are system transactions handled by Binder itself
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException on a token mismatch, so such a call never
            // reaches dispatch; a system code Binder did not handle falls through without this
            // check.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);
}
