/*
 * Runnable that, when run, passes a stored ad and context to one of two static methods on t,
 * together with the stored manager. The mode fixed at construction picks which method is called.
 */
package com.applovin.impl.sdk;

import android.content.Context;

import com.applovin.impl.sdk.ad.e;

public final class Oooo0_2 implements Runnable {
    public final int OooOO0;
    public final t OooOO0O;
    public final e OooOO0o;
    public final Context OooOOO0;

    public Oooo0_2(t manager, e ad, Context context, int mode) {
        this.OooOO0 = mode;
        this.OooOO0O = manager;
        this.OooOO0o = ad;
        this.OooOOO0 = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The mode selects which of the manager's two callbacks receives the ad
        switch (OooOO0) {
            // Only mode 0 reaches t.OooO0O0.
            case 0:
                e ad = this.OooOO0o;
                Context context = this.OooOOO0;
                t.OooO0O0(OooOO0O, ad, context);
                return;
            // Every other mode, such as 1 or -1, falls through here and calls t.OooO00o.
            default:
                e otherAd = this.OooOO0o;
                Context otherContext = this.OooOOO0;
                t.OooO00o(OooOO0O, otherAd, otherContext);
                return;
        }
    }
}
