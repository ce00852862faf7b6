/*
 * Rebuilds a FastJsonResponse.Field from a Parcel by walking tagged entries until the end offset
 * returned by the object header. Each entry's header selects which of nine values it fills. Values
 * absent from the parcel keep their defaults of 0, false or null, and unrecognised ids are
 * skipped, so extra entries do not stop the read. After the loop the position is checked against
 * the end before the Field is built with the values in id order.
 */
package app.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

import app.callback2.AppUtils;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppUtils.readObjectHeader(parcel);
        String field6 = null;
        String field8 = null;
        zaa converter = null;
        int field1 = 0;
        int field2 = 0;
        boolean field3 = false;
        int field4 = 0;
        boolean field5 = false;
        int field7 = 0;
        // Entries may come in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    field1 = AppUtils.readInt(parcel, header);
                    break;
                case 2:
                    field2 = AppUtils.readInt(parcel, header);
                    break;
                case 3:
                    field3 = AppUtils.readBoolean(parcel, header);
                    break;
                case 4:
                    field4 = AppUtils.readInt(parcel, header);
                    break;
                case 5:
                    field5 = AppUtils.readBoolean(parcel, header);
                    break;
                case 6:
                    field6 = AppUtils.readString(parcel, header);
                    break;
                case 7:
                    field7 = AppUtils.readInt(parcel, header);
                    break;
                case 8:
                    field8 = AppUtils.readString(parcel, header);
                    break;
                case 9:
                    // Id 9 is optional, so without it the converter stays null.
                    converter = (zaa) AppUtils.readParcelable(parcel, header, zaa.CREATOR);
                    break;
                default:
                    AppUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks the final read position against the end offset taken from the header.
        AppUtils.checkParcelEnd(parcel, end);
        return new FastJsonResponse.Field<>(field1, field2, field3, field4, field5, field6, field7, field8, converter);
    }

    @Override
    public final Object[] newArray(int n) {
        return new FastJsonResponse.Field[n];
    }
}
