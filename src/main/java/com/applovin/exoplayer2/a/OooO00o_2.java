/*
 * Captures a b.a_2, a flag, an int and a selector. On invoke, it passes the first three and the
 * listener argument, cast to b, to one of two static methods of a_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class OooO00o_2 implements p.a_2 {

    public final int OooO0oO;
    public final b.a_2 OooO0oo;
    public final boolean OooO;
    public final int OooOO0;

    public OooO00o_2(b.a_2 details, boolean flag, int value, int event) {
        this.OooO0oO = event;
        this.OooO0oo = details;
        this.OooO = flag;
        this.OooOO0 = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.OooO0oO) {
            case 0:
                a_2.OooOo0O(this.OooO0oo, this.OooO, this.OooOO0, (b) obj);
                return;
            // Any selector other than 0, not just 1, reaches OooO00o.
            default:
                a_2.OooO00o(this.OooO0oo, this.OooO, this.OooOO0, (b) obj);
        }
    }
}
