/*
 * Immutable pair of a sign-in account and a call Status; getStatus exposes the status so the pair
 * can serve as a Result.
 */
package app.scope;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

public final class SignInResult implements Result {
   public final GoogleSignInAccount account;
   public final Status status;

   public SignInResult(GoogleSignInAccount account, Status status) {
      this.account = account;
      this.status = status;
   }

   @Override
    public final Status getStatus() {
      return this.status;
   }
}
