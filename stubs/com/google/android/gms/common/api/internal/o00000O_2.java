// Stand-in for play-services-base internals: R8's name for GoogleApiManager's connection to one API
// (the served 18.5.0 holds it package-private under another name). It holds the API's client
// (OooO0oo); RunnableTask kind 7 reports it connected, kind 8 disconnects its client after sign-out,
// and a failed connection or sign-in (OooOOO, OooO0o) keeps the result.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

public final class o00000O_2 {
    public final Api.Client OooO0oo;
    public boolean connected;
    public ConnectionResult lastFailure;

    public o00000O_2(Api.Client client) {
        this.OooO0oo = client;
    }

    /** Connected: the client's state is taken and an earlier failure no longer stands. */
    public void OooO0o0() {
        connected = OooO0oo.isConnected();
        lastFailure = null;
    }

    /** Sign-in failed: the client is disconnected, then the failure is kept as a connection failure. */
    public void OooO0o(ConnectionResult result) {
        OooO0oo.disconnect("SignInCoordinator connection failed: " + result);
        OooOOO(result);
    }

    /** The connection failed with this result. */
    public void OooOOO(ConnectionResult result) {
        connected = false;
        lastFailure = result;
    }
}
