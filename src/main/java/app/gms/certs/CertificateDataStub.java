/*
 * Represents a certificate that can be passed over a Binder ICertData interface. Each instance
 * keeps a hash of a 25-byte prefix, while subclasses supply the full bytes. equals accepts any
 * ICertData, local or remote: it compares the hash first and only then the full bytes. zza answers
 * two transaction codes with either the wrapped bytes or the hash.
 */
package app.gms.certs;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.ICertData;
import com.google.android.gms.common.internal.oo0o0Oo_2;
import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzc;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperBinder;

public abstract class CertificateDataStub extends zzb implements ICertData {
    public static final int EMPTY_VALUE = 0;
    public final int hash;

    public CertificateDataStub(byte[] bArr) {
        super("com.google.android.gms.common.internal.ICertData");
        oo0o0Oo_2.OooO00o(bArr.length == 25);
        // Two certificates sharing the same first 25 bytes get equal hashes, so equals must still
        // compare the full byte arrays.
        this.hash = Arrays.hashCode(bArr);
    }

    /**
     * ISO-8859-1 maps each char 0 to 255 to exactly one byte, so a string holding raw byte values
     * converts back unchanged; Java always supports this charset.
     */
    public static byte[] stringToBytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public final boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof ICertData) {
                try {
                    ICertData iCertData = (ICertData) obj;
                    // Checking the cheap hash first skips fetching and unwrapping the remote bytes
                    // when the certificates clearly differ.
                    if (iCertData.zzc() == this.hash) {
                        ObjectWrapperBinder zzd = iCertData.zzd();
                        if (zzd != null) {
                            byte[] bArr = (byte[]) ObjectWrapper.unwrap(zzd);
                            return Arrays.equals(getCertBytes(), bArr);
                        }
                    }
                } catch (RemoteException e) {
                    SentryLogcatAdapter.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                    return false;
                }
            }
        }
        return false;
    }

    public abstract byte[] getCertBytes();

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 1 replies with the wrapped certificate bytes and code 2 with the hash; any other
        // code returns false so the transaction is treated as unhandled.
        switch (i) {
            case 1:
                ObjectWrapperBinder zzd = zzd();
                parcel2.writeNoException();
                zzc.zze(parcel2, zzd);
                break;
            case 2:
                int zzc = zzc();
                parcel2.writeNoException();
                parcel2.writeInt(zzc);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Returns the same value as hashCode, so a remote peer's hash check in equals matches this
     * object's local hash.
     */
    public final int zzc() {
        return this.hash;
    }

    public final ObjectWrapperBinder zzd() {
        return new ObjectWrapper(getCertBytes());
    }
}
