/*
 * Entry points for the GoogleApiClient form of the two proxy calls. Each method checks its
 * arguments for null, wraps them in a queued operation (zzbs for the header, zzbq for a proxy
 * request) and submits it through the client's internal doWrite. Each returns the PendingResult
 * from that submission, and both go through doWrite, the header request included.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.api.internal.o0000Ooo;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.internal.Preconditions;

public final class zzbt {
    /**
     * Retrieves a spatula header string.
     */
    public final PendingResult getSpatulaHeader(GoogleApiClient googleApiClient) {
        Preconditions.checkNotNull(googleApiClient);
        zzbs operation = new zzbs(this, googleApiClient);
        // The cast means any GoogleApiClient that is not an o0000Ooo fails here with
        // ClassCastException before anything is queued.
        return ((o0000Ooo) googleApiClient).OooO0O0.doWrite(operation);
    }

    /**
     * Performs a request with the proxy.
     *
     * @param proxyRequest the {@link ProxyRequest}
     */
    public final PendingResult performProxyRequest(
            GoogleApiClient googleApiClient, ProxyRequest proxyRequest) {
        Preconditions.checkNotNull(googleApiClient);
        Preconditions.checkNotNull(proxyRequest);
        zzbq operation = new zzbq(this, googleApiClient, proxyRequest);
        return ((o0000Ooo) googleApiClient).OooO0O0.doWrite(operation);
    }
}
