/*
 * Captures a b.a_2, a j, an m and a selector. On invoke, it forwards the three values with the
 * listener argument, cast to b, to one of three static methods of a_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.l.p;

public final class OooOO0_2 implements p.a_2 {

    public final int OooO0oO;
    public final b.a_2 OooO0oo;
    public final j OooO;
    public final m OooOO0;

    public OooOO0_2(b.a_2 details, j first, m second, int event) {
        this.OooO0oO = event;
        this.OooO0oo = details;
        this.OooO = first;
        this.OooOO0 = second;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.OooO0oO) {
            case 0:
                a_2.Oooo0oo(this.OooO0oo, this.OooO, this.OooOO0, (b) obj);
                return;
            case 1:
                a_2.OooOoOO(this.OooO0oo, this.OooO, this.OooOO0, (b) obj);
                return;
            // Any selector besides 0 and 1 reaches OoooO0, so an unexpected value still dispatches
            // instead of being ignored.
            default:
                a_2.OoooO0(this.OooO0oo, this.OooO, this.OooOO0, (b) obj);
        }
    }
}
