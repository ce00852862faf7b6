/*
 * Client-side proxy that sends each AppUpdateService call across a binder as a one-way
 * transaction. Both methods write the same layout (interface token, package name, bundle-present
 * marker, bundle, callback binder) and differ only in the transaction code: 2 for update info and
 * 3 for completing an update. Results come back through the callback, not through a reply parcel.
 */
package app.update.play;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import appupdate.internal.ComposeCallback;
import appupdate.internal.UpdateCompleteCallback;

public final class AppUpdateServiceProxy implements AppUpdateService, IInterface {
    public final IBinder remote;

    public AppUpdateServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void requestUpdateInfo(String packageName, Bundle args, ComposeCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        data.writeString(packageName);
        int zero = ClassLoaderHolder.ZERO;
        // 1 marks the bundle as present
        data.writeInt(1);
        // args is written unconditionally after the presence marker, so it must not be null.
        args.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        try {
            // Flag 1 is FLAG_ONEWAY: transact returns without waiting, which is why no reply
            // parcel is passed.
            this.remote.transact(2, data, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            data.recycle();
        }
    }

    @Override
    public final void requestCompleteUpdate(String packageName, Bundle args, UpdateCompleteCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        data.writeString(packageName);
        int zero = ClassLoaderHolder.ZERO;
        data.writeInt(1);
        args.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        try {
            this.remote.transact(3, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
