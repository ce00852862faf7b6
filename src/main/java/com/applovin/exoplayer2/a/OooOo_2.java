/*
 * Captures a b.a_2, a v, an h and a selector. On invoke, it forwards the three values with the
 * listener argument, cast to b, to one of two static methods of a_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.h;
import com.applovin.exoplayer2.l.p;
import com.applovin.exoplayer2.v;

public final class OooOo_2 implements p.a_2 {

    public final int OooO0oO;
    public final b.a_2 OooO0oo;
    public final v OooO;
    public final h OooOO0;

    public OooOo_2(b.a_2 details, v first, h second, int selector) {
        this.OooO0oO = selector;
        this.OooO0oo = details;
        this.OooO = first;
        this.OooOO0 = second;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.OooO0oO) {
            case 0:
                a_2.OooOoO0(this.OooO0oo, this.OooO, this.OooOO0, (b) obj);
                return;
            // Every selector other than 0 calls OooOOoo, with the same arguments in the same
            // order.
            default:
                a_2.OooOOoo(this.OooO0oo, this.OooO, this.OooOO0, (b) obj);
        }
    }
}
