/*
 * Queued GoogleApiClient operation for a Spatula header: when run against the bound service, it
 * calls zzd with a new zzbr wrapping this operation.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;

final class zzbs extends zzbj {
    public zzbs(zzbt _this, GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final void zza(Context context, zzbh service) throws RemoteException {
        service.zzd(new zzbr(this));
    }
}
