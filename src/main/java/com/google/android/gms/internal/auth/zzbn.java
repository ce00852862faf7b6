/*
 * Completion callback for a Spatula header request. A non-null header is paired with the shared
 * Status constant that the success results here also use, and a null header gets a status built
 * from code 3006. Either way, the status, the header and the task source go to the same helper
 * that settles the task.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import logging.VerificationResource;

final class zzbn extends zzbd {
    final TaskCompletionSource zza;

    public zzbn(zzbo _this, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override
    public final void zzc(String response) throws RemoteException {
        Status status;
        // Null is the only failure checked here, so any non-null string takes the first branch.
        if (response != null) {
            status = Status.OooOO0O;
        } else {
            status = new Status(3006, null, null, null);
        }
        VerificationResource.setResultOrApiException(status, response, zza);
    }
}
