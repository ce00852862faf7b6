/*
 * Captures a b.a_2, a String and a selector. On invoke, it passes the b.a_2, the String and the
 * listener argument, cast to b, to one of two static methods of a_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class OooOOO_2 implements p.a_2 {

    public final int OooO0oO;
    public final b.a_2 OooO0oo;
    public final String OooO;

    public OooOOO_2(b.a_2 details, String str, int selector) {
        this.OooO0oO = selector;
        this.OooO0oo = details;
        this.OooO = str;
    }

    @Override
    public final void invoke(Object event) {
        switch (this.OooO0oO) {
            case 0:
                a_2.OooOooo(this.OooO0oo, this.OooO, (b) event);
                return;
            // Any selector other than 0 reaches OoooOoo.
            default:
                a_2.OoooOoo(this.OooO0oo, this.OooO, (b) event);
        }
    }
}
