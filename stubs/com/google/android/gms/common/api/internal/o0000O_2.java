// Stand-in for play-services-base internals: R8's name for GoogleApiManager's sign-in coordinator
// (the served 18.5.0 holds it package-private under another name). OooOOO0 is the API connection it
// reports to; RunnableTask kind 9 reports a failed sign-in (ConnectionResult 4, sign-in required).
package com.google.android.gms.common.api.internal;

public final class o0000O_2 {
    public final o00000O_2 OooOOO0;

    public o0000O_2(o00000O_2 connection) {
        this.OooOOO0 = connection;
    }
}
