/*
 * Builds the sign-in API descriptor once, at class load: a ConnectionState built with 8 as its
 * options and a new OooOOO0_2 key are joined under the name "SignIn.API" in SIGN_IN_API.
 */
package app.update.config;

import com.google.android.gms.common.api.OooOOO0_2;
import com.google.android.gms.common.api.OooOOO_2;
import com.google.android.gms.common.api.Scope;

import app.socket.ConnectionState;

public abstract class SignInConstants {

    public static final ConnectionState API_OPTIONS;

    public static final OooOOO_2 SIGN_IN_API;

    static
    {
        OooOOO0_2 clientKey = new OooOOO0_2();
        API_OPTIONS = new ConnectionState(8);
        new Scope(1, "profile");
        new Scope(1, "email");
        SIGN_IN_API = new OooOOO_2("SignIn.API", API_OPTIONS, clientKey);
    }

}
