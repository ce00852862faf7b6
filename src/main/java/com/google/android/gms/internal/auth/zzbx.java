/*
 * Rebuilds a zzbw from a parcel by reading tagged fields until the object's end position. Id 1 is
 * read as the version, id 2 as the header, and any other id is skipped so that extra fields do not
 * stop the read. Missing fields keep their defaults, which are version 0 and a null header.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.callback2.AppUtils;

public final class zzbx implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppUtils.readObjectHeader(parcel);
        int version = 0;
        String spatulaHeader = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header int as the field id. For
            // example, a header whose low bits are 2 selects the string branch whatever its upper
            // bits hold.
            switch ((char) header) {
                case 1:
                    version = AppUtils.readInt(parcel, header);
                    break;
                case 2:
                    spatulaHeader = AppUtils.readString(parcel, header);
                    break;
                default:
                    AppUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        AppUtils.checkParcelEnd(parcel, end);
        // A parcel without field 1 yields version 0, not the 1 that the no-argument zzbw
        // constructor sets.
        return new zzbw(version, spatulaHeader);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzbw[i];
    }
}
