/*
 * Single-method interface, so a lambda taking a zzadr and a FirebaseUser can implement it.
 */
package service.updaters;

import com.google.android.gms.internal.firebase_auth_api.zzadr;
import com.google.firebase.auth.FirebaseUser;

public interface SignInResultCallback {
    void onSignIn(zzadr user, FirebaseUser firebaseUser);
}
