package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stand-in for Firebase Auth's nested sign-in response inside an OAuth credential. It keeps none of
 * the response's fields: reading one consumes its framed bytes so the enclosing credential reads on.
 */
public class zzaes implements Parcelable {
    public static final Parcelable.Creator<zzaes> CREATOR = new Parcelable.Creator<zzaes>() {
        @Override
        public zzaes createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzaes();
        }

        @Override
        public zzaes[] newArray(int size) {
            return new zzaes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
