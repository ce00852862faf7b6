/*
 * Rebuilds Firebase Auth internal objects from a Parcel; the int given to the constructor picks
 * one of eight classes, and newArray and createFromParcel use the same mapping so arrays and
 * elements agree. Every createFromParcel branch follows one pattern: AppUtils.validateObjectHeader
 * gives the end position, a loop reads each field header and dispatches on its id to an AppUtils
 * reader, unknown ids go to AppUtils.skipUnknownField, and AppUtils.ensureAtEnd is called before
 * the object is built. Several branches read other types from this same set, such as zzx inside
 * zzae, through those classes' CREATOR fields.
 */
package service.updaters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzadr;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.internal.zzae;
import com.google.firebase.auth.internal.zzag;
import com.google.firebase.auth.internal.zzbd;
import com.google.firebase.auth.internal.zzp;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzt;
import com.google.firebase.auth.internal.zzx;
import com.google.firebase.auth.internal.zzz;
import com.google.firebase.auth.zze;

import java.util.ArrayList;

import app.callback2.AppUtils;

public final class AuthParcelCreator implements Parcelable.Creator {
    /**
     * Selects the class: 0 zzz, 1 zzae, 2 zzag, 3 zzbd, 4 zzp, 5 zzr, 6 zzt, and 7 or any other
     * value zzx. The field is final, so one instance serves a single class for its whole life.
     */
    public final int type;

    public AuthParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        // These cases must stay aligned with createFromParcel; a mismatch would return arrays
        // whose element type differs from the objects this creator builds.
        switch (type) {
            case 0:
                return new zzz[size];
            case 1:
                return new zzae[size];
            case 2:
                return new zzag[size];
            case 3:
                return new zzbd[size];
            case 4:
                return new zzp[size];
            case 5:
                return new zzr[size];
            case 6:
                return new zzt[size];
            case 7:
            // Case 7 shares the default, so an out-of-range type such as 12 or -1 yields zzx
            // instead of failing.
            default:
                return new zzx[size];
        }
    }

    // Each field header keeps the field id in its low 16 bits.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                // Two longs with ids 1 and 2; an id missing from the parcel leaves its value at 0.
                long second = 0;
                int end = AppUtils.validateObjectHeader(parcel);
                long first = 0;
                // Reads fields until dataPosition reaches end; every branch of the loop body must
                // move the position forward, or the loop would never finish.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Example: a header whose low 16 bits are 2 takes the second branch whatever
                    // its upper bits hold, and the whole header, not just the id, is passed to the
                    // reader.
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            // Unknown ids are handed to skipUnknownField instead of ending the
                            // loop, so a parcel carrying extra fields still yields its known ones.
                            AppUtils.skipUnknownField(parcel, header);
                        } else {
                            // If an id repeats, each read overwrites the previous value, so the
                            // last occurrence wins; the same holds in every branch.
                            second = AppUtils.readLong(parcel, header);
                        }
                    } else {
                        first = AppUtils.readLong(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Constructor order is id 1 then id 2.
                return new zzz(first, second);
            }
            case 1: {
                // All six fields start as null, so any id absent from the parcel reaches the zzae
                // constructor as null.
                int end = AppUtils.validateObjectHeader(parcel);
                zze credential = null;
                zzx user = null;
                zzag session = null;
                ArrayList phoneInfos = null;
                String third = null;
                ArrayList totpInfos = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            phoneInfos = AppUtils.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                            break;
                        case 2:
                            // Reads a nested zzag through zzag.CREATOR, the class this creator
                            // also builds for type 2.
                            session = (zzag) AppUtils.createParcelable(parcel, header, zzag.CREATOR);
                            break;
                        case 3:
                            third = AppUtils.createString(parcel, header);
                            break;
                        case 4:
                            credential = (zze) AppUtils.createParcelable(parcel, header, zze.CREATOR);
                            break;
                        case 5:
                            user = (zzx) AppUtils.createParcelable(parcel, header, zzx.CREATOR);
                            break;
                        case 6:
                            totpInfos = AppUtils.createTypedList(parcel, header, TotpMultiFactorInfo.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1 through 6 in order.
                return new zzae(phoneInfos, session, third, credential, user, totpInfos);
            }
            case 2: {
                String first = null;
                int end = AppUtils.validateObjectHeader(parcel);
                ArrayList phoneInfos = null;
                ArrayList totpInfos = null;
                zzx user = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    if (c != 5) {
                                        AppUtils.skipUnknownField(parcel, header);
                                    } else {
                                        user = (zzx) AppUtils.createParcelable(parcel, header, zzx.CREATOR);
                                    }
                                } else {
                                    totpInfos = AppUtils.createTypedList(parcel, header, TotpMultiFactorInfo.CREATOR);
                                }
                            } else {
                                phoneInfos = AppUtils.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                            }
                        } else {
                            second = AppUtils.createString(parcel, header);
                        }
                    } else {
                        first = AppUtils.createString(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // zzag is built with its int constructor and then filled by direct field writes
                // after the loop; ids 1 to 5 go to OooO0oO, OooO0oo, OooO, OooOO0 and OooOO0O in
                // that order, and absent ids store null.
                zzag session = new zzag(0);
                session.OooO0oO = first;
                session.OooO0oo = second;
                session.OooO = phoneInfos;
                session.OooOO0 = totpInfos;
                session.OooOO0O = user;
                return session;
            }
            case 3: {
                int end = AppUtils.validateObjectHeader(parcel);
                ArrayList phoneInfos = null;
                ArrayList totpInfos = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            AppUtils.skipUnknownField(parcel, header);
                        } else {
                            totpInfos = AppUtils.createTypedList(parcel, header, TotpMultiFactorInfo.CREATOR);
                        }
                    } else {
                        phoneInfos = AppUtils.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Id 1 holds PhoneMultiFactorInfo entries and id 2 TotpMultiFactorInfo entries;
                // either list is null when its id is absent.
                return new zzbd(phoneInfos, totpInfos);
            }
            case 4: {
                String second = null;
                int end = AppUtils.validateObjectHeader(parcel);
                String first = null;
                // Id 3 is a boolean that stays false when missing, so zzp cannot tell an absent
                // value from an explicit false.
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                AppUtils.skipUnknownField(parcel, header);
                            } else {
                                flag = AppUtils.readBoolean(parcel, header);
                            }
                        } else {
                            second = AppUtils.createString(parcel, header);
                        }
                    } else {
                        first = AppUtils.createString(parcel, header);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                return new zzp(first, second, flag);
            }
            case 5: {
                zze credential = null;
                int end = AppUtils.validateObjectHeader(parcel);
                zzp additionalInfo = null;
                zzx user = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                AppUtils.skipUnknownField(parcel, header);
                            } else {
                                credential = (zze) AppUtils.createParcelable(parcel, header, zze.CREATOR);
                            }
                        } else {
                            additionalInfo = (zzp) AppUtils.createParcelable(parcel, header, zzp.CREATOR);
                        }
                    } else {
                        user = (zzx) AppUtils.createParcelable(parcel, header, zzx.CREATOR);
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Like zzag, zzr gets its values by field writes: id 1 (zzx) goes to OooO0oO, id 2
                // (zzp) to OooO0oo and id 3 (zze) to OooO.
                zzr result = new zzr();
                result.OooO0oO = user;
                result.OooO0oo = additionalInfo;
                result.OooO = credential;
                return result;
            }
            case 6: {
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                String fifth = null;
                String sixth = null;
                String eighth = null;
                // Id 7 is the only non-string field here, which is why the string variables skip
                // from sixth to eighth.
                boolean flag = false;
                int end = AppUtils.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            first = AppUtils.createString(parcel, header);
                            break;
                        case 2:
                            second = AppUtils.createString(parcel, header);
                            break;
                        case 3:
                            third = AppUtils.createString(parcel, header);
                            break;
                        case 4:
                            fourth = AppUtils.createString(parcel, header);
                            break;
                        case 5:
                            fifth = AppUtils.createString(parcel, header);
                            break;
                        case 6:
                            sixth = AppUtils.createString(parcel, header);
                            break;
                        case 7:
                            flag = AppUtils.readBoolean(parcel, header);
                            break;
                        case 8:
                            eighth = AppUtils.createString(parcel, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // The constructor does not follow id order: ids 3 and 5 trade places. Example: the
                // string read under id 5 is the third argument and the one under id 3 is the
                // fifth; keep this when adding or moving fields.
                return new zzt(first, second, fifth, fourth, third, sixth, flag, eighth);
            }
            case 7:
            default: {
                zzbd multiFactorInfo = null;
                zze credential = null;
                boolean flag = false;
                zzz metadata = null;
                // Id 8 is read into a Boolean object, so a missing value stays null, whereas id 10
                // is a primitive that falls back to false.
                Boolean optionalFlag = null;
                String seventh = null;
                ArrayList stringList = null;
                ArrayList userInfos = null;
                String third = null;
                String fourth = null;
                zzt userInfo = null;
                zzadr tokenResponse = null;
                int end = AppUtils.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Id 1 is a zzadr, the same type SignInResultCallback.onSignIn
                            // receives.
                            tokenResponse = (zzadr) AppUtils.createParcelable(parcel, header, zzadr.CREATOR);
                            break;
                        case 2:
                            userInfo = (zzt) AppUtils.createParcelable(parcel, header, zzt.CREATOR);
                            break;
                        case 3:
                            third = AppUtils.createString(parcel, header);
                            break;
                        case 4:
                            fourth = AppUtils.createString(parcel, header);
                            break;
                        case 5:
                            // Id 5 is a list of zzt built with zzt.CREATOR, while id 2 holds a
                            // single zzt.
                            userInfos = AppUtils.createTypedList(parcel, header, zzt.CREATOR);
                            break;
                        case 6:
                            stringList = AppUtils.createStringList(parcel, header);
                            break;
                        case 7:
                            seventh = AppUtils.createString(parcel, header);
                            break;
                        case 8:
                            optionalFlag = AppUtils.readBooleanObject(parcel, header);
                            break;
                        case 9:
                            // Nested zzz here and zzbd at id 12 are types this creator also builds
                            // for types 0 and 3.
                            metadata = (zzz) AppUtils.createParcelable(parcel, header, zzz.CREATOR);
                            break;
                        case 10:
                            flag = AppUtils.readBoolean(parcel, header);
                            break;
                        case 11:
                            credential = (zze) AppUtils.createParcelable(parcel, header, zze.CREATOR);
                            break;
                        case 12:
                            multiFactorInfo = (zzbd) AppUtils.createParcelable(parcel, header, zzbd.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1 through 12 in order.
                return new zzx(tokenResponse, userInfo, third, fourth, userInfos, stringList, seventh, optionalFlag, metadata, flag, credential, multiFactorInfo);
            }
        }
    }
}
