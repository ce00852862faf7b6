/*
 * Binder interface with one call that sends a request Bundle and a callback to receive the reply.
 */
package play.integrity.protocol;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IntegrityService extends IInterface {
    void requestIntegrityToken(Bundle bundle, IntegrityCallback callback) throws RemoteException;
}
