package playcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The app update service's callback interface (com.google.android.play.core.appupdate.protocol.
 * IAppUpdateServiceCallback): transaction 2 carries the update info answer, transaction 3 the
 * answer to a complete-update request (AppUpdateCallbackStub decodes them).
 */
public interface ServiceCallback extends IInterface {
    void onRequestInfo(Bundle bundle) throws RemoteException;

    void onCompleteUpdate(Bundle bundle) throws RemoteException;
}
