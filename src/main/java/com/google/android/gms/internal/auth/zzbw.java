/*
 * Parcelable payload that carries a version number and a Spatula header. writeToParcel stores the
 * version as field 1 and the header as field 2, and zzbx reads those same ids back. The
 * no-argument constructor fixes the version at 1 and leaves the header null until zza sets it.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import logging.VerificationResource;

public final class zzbw extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzbw> CREATOR = new zzbx();
    String zzb;
    final int zza;

    public zzbw(int version, String spatulaHeader) {
        this.zza = version;
        this.zzb = spatulaHeader;
    }

    public zzbw() {
        this.zza = 1;
    }

    /**
     * Returns this, so the header can be set in the same expression that creates the object.
     */
    public final zzbw zza(String spatulaHeader) {
        this.zzb = spatulaHeader;
        return this;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is passed to finishObjectHeader once all fields are written, so
        // that call can close the object.
        int headerPosition = VerificationResource.beginObjectHeader(parcel, 20293);
        int i2 = this.zza;
        // Field 1 is declared with a size of 4 bytes, matching the single int written next.
        VerificationResource.writeHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        VerificationResource.writeString(parcel, 2, this.zzb, false);
        VerificationResource.finishObjectHeader(parcel, headerPosition);
    }
}
