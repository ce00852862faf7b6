/*
 * Unmarshals incoming callback transactions: code 2 becomes an optional Bundle passed to onResult,
 * and any other code returns false so Binder treats it as unhandled.
 */
package play.integrity.protocol;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import play.integrity.protocol.Strings;

public abstract class IntegrityCallbackStub extends BinderStub implements IntegrityCallback {

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) {
        if (code == 2) {
            final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            // Read only to make sure Defaults is initialized
            final int flag = Defaults.defaultFlag;
            // A leading int of 0 means a null Bundle; any other value means the Bundle follows.
            final Bundle bundle = (Bundle) (data.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(data));
            final int dataAvail = data.dataAvail();
            // Leftover bytes mean the sender wrote more than is read here, so the call fails
            // rather than delivering the result.
            if (dataAvail > 0) {
                throw new BadParcelableException(Strings.concat(dataAvail,
                        "Parcel data not fully consumed, unread size: "));
            }
            onResult(bundle);
            return true;
        }
        return false;
    }
}
