/*
 * Completion callback for a proxy request. When the service hands back a ProxyResponse, it wraps
 * the response's integer code in a Status. It then passes that status, the response and the stored
 * task source to VerificationResource.setResultOrApiException.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import logging.VerificationResource;

final class zzbm extends zzbd {
    final TaskCompletionSource zza;

    public zzbm(zzbo _this, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override
    public final void zzb(ProxyResponse response) throws RemoteException {
        // The Status comes from the response's own code, so the task's outcome follows whatever
        // code the proxy reported.
        int codeValue = response.OooO0oO;
        VerificationResource.setResultOrApiException(new Status(codeValue, null, null, null), response, zza);
    }
}
