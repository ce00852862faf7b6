/*
 * Captures a b.a_2, a flag and a selector. On invoke, it forwards the b.a_2 and the flag with the
 * listener argument, cast to b, to one of four static methods of a_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class OooOo00_2 implements p.a_2 {

    public final int OooO0oO;
    public final b.a_2 OooO0oo;
    public final boolean OooO;

    public OooOo00_2(b.a_2 details, boolean flag, int selector) {
        this.OooO0oO = selector;
        this.OooO0oo = details;
        this.OooO = flag;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.OooO0oO) {
            case 0:
                a_2.OooOO0o(this.OooO0oo, this.OooO, (b) obj);
                return;
            case 1:
                a_2.OoooOOO(this.OooO0oo, this.OooO, (b) obj);
                return;
            case 2:
                a_2.OooO0oO(this.OooO0oo, this.OooO, (b) obj);
                return;
            // Any selector outside 0 to 2 calls Oooo00o.
            default:
                a_2.Oooo00o(this.OooO0oo, this.OooO, (b) obj);
        }
    }
}
