/*
 * Wraps a remote IBinder and descriptor string by passing both straight to its superclass.
 */
package app.core;

import android.os.IBinder;

import com.google.android.gms.internal.auth_api.zba;

public final class SignInCallbacksProxy extends zba {
    public SignInCallbacksProxy(IBinder iBinder, String string) {
        super(iBinder, string);
    }
}
