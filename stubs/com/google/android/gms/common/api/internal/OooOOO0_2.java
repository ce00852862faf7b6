// Stand-in for play-services-base internals: R8's name for GoogleApiManager (the served 18.5.0 holds
// it package-private under another name): the handler its work is posted to (OooOo00) and the
// connection kept for each API, by the API's key (OooOOOo).
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OooOOO0_2 {
    public final Handler OooOo00;
    public final Map<ApiKey<?>, o00000O_2> OooOOOo = new ConcurrentHashMap<>();

    public OooOOO0_2(Looper looper) {
        this.OooOo00 = new Handler(looper);
    }
}
