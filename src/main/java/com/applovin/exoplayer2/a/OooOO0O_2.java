/*
 * Captures a b.a_2, an e and a selector. On invoke, it forwards the b.a_2 and the e with the
 * listener argument, cast to b, to one of four static methods of a_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.l.p;

public final class OooOO0O_2 implements p.a_2 {

    public final int OooO0oO;
    public final b.a_2 OooO0oo;
    public final e OooO;

    /**
     * Here the selector is the second constructor argument, not the last, so callers must pass
     * details, selector, data in that order.
     */
    public OooOO0O_2(b.a_2 details, int event, e data) {
        this.OooO0oO = event;
        this.OooO0oo = details;
        this.OooO = data;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.OooO0oO) {
            case 0:
                a_2.OooOooO(this.OooO0oo, this.OooO, (b) obj);
                return;
            case 1:
                a_2.Oooo0OO(this.OooO0oo, this.OooO, (b) obj);
                return;
            case 2:
                a_2.OoooOoO(this.OooO0oo, this.OooO, (b) obj);
                return;
            // Selectors other than 0, 1 or 2 call OooO0OO.
            default:
                a_2.OooO0OO(this.OooO0oo, this.OooO, (b) obj);
        }
    }
}
