/*
 * Result for a proxy request. It holds either a ProxyResponse with the shared success status, or
 * only a failure Status. The failure constructor leaves the response null, so callers should check
 * getStatus before using getResponse.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

final class zzbu implements Result {
    private ProxyResponse zzb;
    private final Status zza;

    // This is a failure case
    public zzbu(Status status) {
        this.zza = status;
    }

    // This is a successful case
    public zzbu(ProxyResponse proxyResponse) {
        this.zzb = proxyResponse;
        this.zza = Status.OooOO0O;
    }

    public final ProxyResponse getResponse() {
        return this.zzb;
    }

    @Override
    public final Status getStatus() {
        return this.zza;
    }
}
