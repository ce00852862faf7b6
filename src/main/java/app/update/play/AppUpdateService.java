/*
 * Binder interface with two calls, each taking a package name, an argument bundle and a callback,
 * and each able to throw RemoteException on transport failure. AppUpdateServiceProxy implements it
 * by sending parcels to a remote binder.
 */
package app.update.play;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import appupdate.internal.ComposeCallback;
import appupdate.internal.UpdateCompleteCallback;

public interface AppUpdateService extends IInterface {
    void requestUpdateInfo(String packageName, Bundle args, ComposeCallback callback) throws RemoteException;

    void requestCompleteUpdate(String packageName, Bundle args, UpdateCompleteCallback callback) throws RemoteException;
}
