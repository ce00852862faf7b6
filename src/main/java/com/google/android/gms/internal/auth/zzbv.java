/*
 * Result for a Spatula header request, holding either a header with the shared success status or a
 * failure Status. Both constructors reject null, and the error constructor stores a non-null
 * placeholder. As a result, getSpatulaHeader never returns null, and only getStatus tells the two
 * cases apart.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.Preconditions;

public final class zzbv implements Result {
    private final String zzb;
    private final Status zza;

    // This is an error case
    public zzbv(Status status) {
        Preconditions.checkNotNull(status);
        this.zza = status;
        this.zzb = "";
    }

    // This is a success case
    public zzbv(String str) {
        Preconditions.checkNotNull(str);
        this.zzb = str;
        this.zza = Status.OooOO0O;
    }

    public final String getSpatulaHeader() {
        return this.zzb;
    }

    @Override
    public final Status getStatus() {
        return this.zza;
    }
}
