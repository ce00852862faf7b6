/*
 * Builds a zaa over a remote IBinder, passing both arguments on unchanged.
 */
package signin.auth;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class AuthCallbackProxy extends zaa {
    public AuthCallbackProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
