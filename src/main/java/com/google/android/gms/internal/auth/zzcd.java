/*
 * Value object pairing a required Context with an optional zzdj, with equality, hashing and a
 * readable string. The constructor throws NullPointerException for a null context, so zza never
 * returns null, while zzb may. equals accepts any zzda and compares through its accessors, so
 * another subclass holding equal parts compares equal.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

import androidx.compose.material3.OooO00o_2;

final class zzcd extends zzda {
    private final Context zza;
    private final zzdj zzb;

    public zzcd(Context context, zzdj hermeticFileOverrides) {
        if (context != null) {
            this.zza = context;
            this.zzb = hermeticFileOverrides;
            return;
        }
        throw new NullPointerException("Null context");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zzda) {
            zzda flagsContextBase = (zzda) obj;
            zzdj hermeticFileOverrides;
            // Contexts are compared with equals. The second parts match when both are null, or
            // when this one equals the other's.
            if (this.zza.equals(flagsContextBase.zza()) && ((hermeticFileOverrides = this.zzb) == null ? flagsContextBase.zzb() == null : hermeticFileOverrides.equals(flagsContextBase.zzb()))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the hashes with 1000003, with int overflow wrapping. For example, with no second
        // part the result is ((contextHash ^ 1000003) * 1000003) ^ 0, so a null part contributes 0
        // in the same way that equals treats two nulls as equal.
        int hashCode = this.zza.hashCode() ^ 1000003;
        zzdj hermeticFileOverrides = this.zzb;
        return (hashCode * 1000003) ^ (hermeticFileOverrides == null ? 0 : hermeticFileOverrides.hashCode());
    }

    public final String toString() {
        // String.valueOf prints a missing second part as null instead of throwing.
        return OooO00o_2.OooOOOO("FlagsContext{context=", this.zza.toString(), ", hermeticFileOverrides=", String.valueOf(this.zzb), "}");
    }

    @Override
    public final Context zza() {
        return this.zza;
    }

    @Override
    public final zzdj zzb() {
        return this.zzb;
    }
}
