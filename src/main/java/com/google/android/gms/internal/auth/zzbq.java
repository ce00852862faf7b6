/*
 * Queued GoogleApiClient operation for a proxy request. It stores the request at construction, and
 * when run against the bound service it calls the service's zze with a new zzbp wrapping this
 * operation, plus that request.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.api.GoogleApiClient;

final class zzbq extends zzbi {
    final ProxyRequest zza;

    public zzbq(zzbt _this, GoogleApiClient googleApiClient, ProxyRequest proxyRequest) {
        super(googleApiClient);
        this.zza = proxyRequest;
    }

    @Override
    public final void zza(Context context, zzbh service) throws RemoteException {
        service.zze(new zzbp(this), this.zza);
    }
}
