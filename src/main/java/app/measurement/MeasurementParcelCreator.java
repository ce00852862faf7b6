/*
 * Writes and reads five measurement types in a tagged parcel layout, with kind choosing the type:
 * 0 zzac, 1 zzau, 2 zzaw, 3 zzli, and any other value zzq. Each object starts with a header opened
 * by beginObjectHeader and closed by finishObjectHeader, and each field carries its own header
 * holding an id. Every reader validates the object header, loops field by field up to its end,
 * skips ids it does not know and then calls ensureAtEnd. Nested objects are read through the
 * CREATOR of their type, so zzac pulls in zzli and zzaw, and zzaw pulls in zzau.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzq;

import java.util.ArrayList;

import app.callback2.AppUtils;

import parcelwriter.ParcelWriter;

public final class MeasurementParcelCreator
    implements android.os.Parcelable.Creator
{

    /**
     * Set once in the constructor; createFromParcel and newArray both switch on it, so the two
     * must map each value to the same type.
     */
    public final int kind;

    public MeasurementParcelCreator(int i)
    {
        kind = i;
    }

    /**
     * Mirrors the kind 2 reader: ids 2, 3, 4 and 5 are written in the order it expects, and flags
     * is only passed on to the nested parcelable at id 3.
     */
    public static void writeEvent(zzaw event, Parcel parcel, int flags)
    {
        // Uses the same header constant as writeUserAttribute; the returned start is handed to
        // finishObjectHeader, so every field must be written between the two calls.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, event.OooO0oO, false);
        ParcelWriter.writeParcelable(parcel, 3, event.OooO0oo, flags, false);
        ParcelWriter.writeString(parcel, 4, event.OooO, false);
        long l = event.OooOO0;
        // A primitive long has no object helper here, so the field header is written with an
        // explicit size of 8 before the raw value; the kind 2 reader takes id 5 back with
        // readLong.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(l);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Mirrors the kind 3 reader except that no id 5 is written, so data from this method comes
     * back with the Float at id 5 left null. No parcelable field is written, so no flags are
     * needed.
     */
    public static void writeUserAttribute(zzli attribute, Parcel parcel)
    {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        int value = attribute.OooO0oO;
        // Id 1 is a primitive int, written as a header with size 4 followed by the value.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(value);
        ParcelWriter.writeString(parcel, 2, attribute.OooO0oo, false);
        long l = attribute.OooO;
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(l);
        // Ids 4 and 8 hold nullable boxed values, matching readLongObject and readDoubleObject on
        // the read side.
        ParcelWriter.writeLongObject(parcel, 4, attribute.OooOO0);
        ParcelWriter.writeString(parcel, 6, attribute.OooOO0O, false);
        ParcelWriter.writeString(parcel, 7, attribute.OooOO0o, false);
        ParcelWriter.writeDoubleObject(parcel, 8, attribute.OooOOO0);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel){
        switch(kind )
        {
        // Taken for every kind outside 0 to 3 and builds a zzq. Ids 1, 17 and 20 have no case and
        // are skipped like any unknown id.
        default:
        {
            int end = AppUtils.validateObjectHeader(parcel);
            // Unlike the other strings, ids 25 and 26 default to an empty string when absent, not
            // to null.
            String field25 = "";
            String field26 = "";
            String field2 = null;
            String field3 = null;
            String field4 = null;
            String field5 = null;
            String field8 = null;
            String field12 = null;
            String field19 = null;
            Boolean field21 = null;
            ArrayList field23 = null;
            String field24 = null;
            String field27 = null;
            long field6 = 0L;
            long field7 = 0L;
            long field13 = 0L;
            long field14 = 0L;
            long field22 = 0L;
            // Ids 9 and 16 default to true, so a parcel that omits them reads as true.
            boolean field9 = true;
            boolean field16 = true;
            boolean field10 = false;
            int field15 = 0;
            boolean field18 = false;
            // Default for id 11 when absent; this literal equals -2147483648, the int minimum
            // widened to a long.
            long field11 = 0xffffffff80000000L;
            // Each helper advances the position past its field, which keeps this loop moving; a
            // duplicate id simply overwrites the earlier value.
            while(parcel.dataPosition() < end) 
            {
                int header = parcel.readInt();
                // Casting to char keeps the low 16 bits as the field id, while the full header
                // still goes to each helper.
                switch((char)header)
                {
                default:
                    AppUtils.skipUnknownField(parcel, header);
                    break;
    
                case 2: // '\002'
                    field2 = AppUtils.createString(parcel, header);
                    break;
    
                case 3: // '\003'
                    field3 = AppUtils.createString(parcel, header);
                    break;
    
                case 4: // '\004'
                    field4 = AppUtils.createString(parcel, header);
                    break;
    
                case 5: // '\005'
                    field5 = AppUtils.createString(parcel, header);
                    break;
    
                case 6: // '\006'
                    field6 = AppUtils.readLong(parcel, header);
                    break;
    
                case 7: // '\007'
                    field7 = AppUtils.readLong(parcel, header);
                    break;
    
                case 8: // '\b'
                    field8 = AppUtils.createString(parcel, header);
                    break;
    
                case 9: // '\t'
                    field9 = AppUtils.readBoolean(parcel, header);
                    break;
    
                case 10: // '\n'
                    field10 = AppUtils.readBoolean(parcel, header);
                    break;
    
                case 11: // '\013'
                    field11 = AppUtils.readLong(parcel, header);
                    break;
    
                case 12: // '\f'
                    field12 = AppUtils.createString(parcel, header);
                    break;
    
                case 13: // '\r'
                    field13 = AppUtils.readLong(parcel, header);
                    break;
    
                case 14: // '\016'
                    field14 = AppUtils.readLong(parcel, header);
                    break;
    
                case 15: // '\017'
                    field15 = AppUtils.readInt(parcel, header);
                    break;
    
                case 16: // '\020'
                    field16 = AppUtils.readBoolean(parcel, header);
                    break;
    
                case 18: // '\022'
                    field18 = AppUtils.readBoolean(parcel, header);
                    break;
    
                case 19: // '\023'
                    field19 = AppUtils.createString(parcel, header);
                    break;
    
                case 21: // '\025'
                    field21 = AppUtils.readBooleanObject(parcel, header);
                    break;
    
                case 22: // '\026'
                    field22 = AppUtils.readLong(parcel, header);
                    break;
    
                case 23: // '\027'
                    field23 = AppUtils.createStringList(parcel, header);
                    break;
    
                case 24: // '\030'
                    field24 = AppUtils.createString(parcel, header);
                    break;
    
                case 25: // '\031'
                    field25 = AppUtils.createString(parcel, header);
                    break;
    
                case 26: // '\032'
                    field26 = AppUtils.createString(parcel, header);
                    break;
    
                case 27: // '\033'
                    field27 = AppUtils.createString(parcel, header);
                    break;
                }
            }
    
            // Checks that the loop stopped exactly at the object's end before the result is built.
            AppUtils.ensureAtEnd(parcel, end);
            // Arguments follow ascending id order with 17 and 20 absent, so adding an id needs
            // both a new case and a matching argument.
            return new zzq(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27);
        }
        // Kind 3 builds a zzli, the counterpart of writeUserAttribute.
        case 3: // '\003'
        {
            int end = AppUtils.validateObjectHeader(parcel);
            long field3 = 0L;
            int field1 = 0;
            String field2 = null;
            Long field4 = null;
            Float field5 = null;
            String field6 = null;
            String field7 = null;
            Double field8 = null;
            while(parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch((char)header)
                {
                default:
                    AppUtils.skipUnknownField(parcel, header);
                    break;
    
                case 1: // '\001'
                    field1 = AppUtils.readInt(parcel, header);
                    break;
    
                case 2: // '\002'
                    field2 = AppUtils.createString(parcel, header);
                    break;
    
                case 3: // '\003'
                    field3 = AppUtils.readLong(parcel, header);
                    break;
    
                case 4: // '\004'
                    field4 = AppUtils.readLongObject(parcel, header);
                    break;
    
                case 5: // '\005'
                {
                    // Id 5 has no boxed-float helper, so its size is read by hand: size 0 yields
                    // null, and otherwise checkSize requires 4 bytes before the float is read.
                    int size = AppUtils.readSize(parcel, header);
                    if(size == 0)
                    {
                        field5 = null;
                    } else
                    {
                        AppUtils.checkSize(parcel, size, 4);
                        field5 = parcel.readFloat();
                    }
                    break;
                }
    
                case 6: // '\006'
                    field6 = AppUtils.createString(parcel, header);
                    break;
    
                case 7: // '\007'
                    field7 = AppUtils.createString(parcel, header);
                    break;
    
                case 8: // '\b'
                    field8 = AppUtils.readDoubleObject(parcel, header);
                    break;
                }
            }
            AppUtils.ensureAtEnd(parcel, end);
            return new zzli(field1, field2, field3, field4, field5, field6, field7, field8);
        }
        // Kind 2 builds a zzaw, the counterpart of writeEvent; id 3 is a nested zzau read through
        // its CREATOR.
        case 2: // '\002'
        {
            int end = AppUtils.validateObjectHeader(parcel);
            String field2 = null;
            zzau field3 = null;
            String field4 = null;
            long field5 = 0L;
            while(parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch((char)header)
                {
                default:
                    AppUtils.skipUnknownField(parcel, header);
                    break;
    
                case 2: // '\002'
                    field2 = AppUtils.createString(parcel, header);
                    break;
    
                case 3: // '\003'
                    field3 = (zzau)AppUtils.createParcelable(parcel, header, zzau.CREATOR);
                    break;
    
                case 4: // '\004'
                    field4 = AppUtils.createString(parcel, header);
                    break;
    
                case 5: // '\005'
                    field5 = AppUtils.readLong(parcel, header);
                    break;
                }
            }
            AppUtils.ensureAtEnd(parcel, end);
            return new zzaw(field2, field3, field4, field5);
        }
        // Kind 1 builds a zzau from id 2 alone, read as a Bundle; every other id is skipped, and
        // with no id 2 the Bundle stays null.
        case 1: // '\001'
        {
            int end = AppUtils.validateObjectHeader(parcel);
            Bundle bundle = null;
            while(parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                if((char)header != 2)
                {
                    AppUtils.skipUnknownField(parcel, header);
                    continue;
                }
                bundle = AppUtils.createBundle(parcel, header);
            }
            AppUtils.ensureAtEnd(parcel, end);
            return new zzau(bundle);
        }
        // Kind 0 builds a zzac with a nested zzli at id 4 and nested zzaw values at ids 8, 10 and
        // 12. Each of the first two is followed by a long at the next odd id.
        case 0: // '\0'
        {
            int end = AppUtils.validateObjectHeader(parcel);
            String field2 = null;
            String field3 = null;
            zzli field4 = null;
            String field7 = null;
            zzaw field8 = null;
            zzaw field10 = null;
            zzaw field12 = null;
            long field5 = 0L;
            long field9 = 0L;
            long field11 = 0L;
            // Id 6 defaults to false, and ids 5, 9 and 11 default to 0.
            boolean field6 = false;
            while(parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch((char)header)
                {
                default:
                    AppUtils.skipUnknownField(parcel, header);
                    break;
    
                case 2: // '\002'
                    field2 = AppUtils.createString(parcel, header);
                    break;
    
                case 3: // '\003'
                    field3 = AppUtils.createString(parcel, header);
                    break;
    
                case 4: // '\004'
                    field4 = (zzli)AppUtils.createParcelable(parcel, header, zzli.CREATOR);
                    break;
    
                case 5: // '\005'
                    field5 = AppUtils.readLong(parcel, header);
                    break;
    
                case 6: // '\006'
                    field6 = AppUtils.readBoolean(parcel, header);
                    break;
    
                case 7: // '\007'
                    field7 = AppUtils.createString(parcel, header);
                    break;
    
                case 8: // '\b'
                    field8 = (zzaw)AppUtils.createParcelable(parcel, header, zzaw.CREATOR);
                    break;
    
                case 9: // '\t'
                    field9 = AppUtils.readLong(parcel, header);
                    break;
    
                case 10: // '\n'
                    field10 = (zzaw)AppUtils.createParcelable(parcel, header, zzaw.CREATOR);
                    break;
    
                case 11: // '\013'
                    field11 = AppUtils.readLong(parcel, header);
                    break;
    
                case 12: // '\f'
                    field12 = (zzaw)AppUtils.createParcelable(parcel, header, zzaw.CREATOR);
                    break;
                }
            }
            AppUtils.ensureAtEnd(parcel, end);
            return new zzac(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
        }
        }
    }

    /**
     * Uses the same mapping as createFromParcel, with any kind outside 0 to 3 giving a zzq array
     * of length i.
     */
    @Override
    public final Object[] newArray(int i)
    { switch(kind)
        {
        case 2: // '\002'
            return new zzaw[i];

        case 3: // '\003'
            return new zzli[i];

        default:
            return new zzq[i];

        case 0: // '\0'
            return new zzac[i];

        case 1: // '\001'
            return new zzau[i];
        }
    }
}
