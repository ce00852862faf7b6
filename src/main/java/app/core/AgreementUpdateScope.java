/*
 * Receives sign-in callback transactions identified by a numeric code, reads a Status from the
 * incoming Parcel and hands it to a ResultHolder. The callbackType fixed at construction decides
 * which path is accepted: type 0 accepts only result transactions (code 102) and type 1 only
 * failure transactions (code 103). Any other pairing throws UnsupportedOperationException, and
 * unknown codes return false so the caller can treat them as not handled.
 */
package app.core;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zbb;
import com.google.android.gms.internal.auth_api.zbc;

public final class AgreementUpdateScope extends zbb implements SignInCallbacks {

    public final int callbackType;
    public final SignInCallbacksHolder callback;

    public AgreementUpdateScope(SignInCallbacksHolder holder, int callbackType) {
        // The descriptor string names the callback interface these transactions belong to.
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
        this.callbackType = callbackType;
        this.callback = holder;
    }

    @Override
    public void deliverResult(Status result) {
        // Only type 0 may deliver a result, and the holder must be a ResultHolder or the cast
        // throws ClassCastException.
        switch (callbackType) {
            case 0:
                ResultHolder holder = (ResultHolder) callback;
                holder.setResult(result);
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void deliverFailure(Status status) {
        switch (callbackType) {
            case 1:
                ResultHolder holder = (ResultHolder) callback;
                holder.setResult(status);
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean zba(int code, Parcel data, Parcel reply, int flags) {
        Status status;
        GoogleSignInAccount account;
        switch (code) {
            case 101:
                account = (GoogleSignInAccount) zbc.zba(data, GoogleSignInAccount.CREATOR);
                status = (Status) zbc.zba(data, Status.CREATOR);
                zbc.zbb(data);
                // Account results are not handled by this callback
                throw new UnsupportedOperationException();
            case 102:
                status = (Status) zbc.zba(data, Status.CREATOR);
                zbc.zbb(data);
                this.deliverResult(status);
                break;
            case 103:
                status = (Status) zbc.zba(data, Status.CREATOR);
                zbc.zbb(data);
                this.deliverFailure(status);
                break;
            default:
                return false;
        }
        // Reaching here means the code was handled, so an empty success reply is written before
        // returning true.
        reply.writeNoException();
        return true;
    }
}
