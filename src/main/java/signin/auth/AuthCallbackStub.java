/*
 * Handles incoming binder transactions for a sign-in callback by switching on the transaction code
 * in zaa. Each recognized code reads its arguments from the request parcel in a fixed order and
 * then calls zac.zab on that parcel. Only code 8 passes its result on: it posts an o000OO0O_2 task
 * through the OooO0oo field of the o0000O_2 instance this object must be.
 */
package signin.auth;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.o0000O_2;
import com.google.android.gms.common.api.internal.o000OO0O_2;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class AuthCallbackStub extends zab {
    public AuthCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean zaa(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 3:
                ConnectionResult connectionResult = (ConnectionResult) zac.zaa(parcel, ConnectionResult.CREATOR);
                zaa authResult = (zaa) zac.zaa(parcel, zaa.CREATOR);
                zac.zab(parcel);
                break;
            case 4:
                Status status3 = (Status) zac.zaa(parcel, Status.CREATOR);
                zac.zab(parcel);
                break;
            case 6:
                Status status = (Status) zac.zaa(parcel, Status.CREATOR);
                zac.zab(parcel);
                break;
            case 7:
                Status status2 = (Status) zac.zaa(parcel, Status.CREATOR);
                // Reads must follow the sender's write order, so the Status is read before the
                // account.
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) zac.zaa(parcel, GoogleSignInAccount.CREATOR);
                zac.zab(parcel);
                break;
            case 8:
                zak signInResponse = (zak) zac.zaa(parcel, zak.CREATOR);
                zac.zab(parcel);
                // Hand the response over to the callback's handler thread
                o0000O_2 callbacks = (o0000O_2) this;
                o000OO0O_2 task = new o000OO0O_2(3, callbacks, signInResponse);
                callbacks.OooO0oo.post(task);
                break;
            case 9:
                zag extraResult = (zag) zac.zaa(parcel, zag.CREATOR);
                zac.zab(parcel);
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
