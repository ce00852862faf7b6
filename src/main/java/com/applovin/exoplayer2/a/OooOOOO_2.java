/*
 * Captures a b.a_2, an Exception and a selector. On invoke, it hands the b.a_2, the Exception and
 * the listener argument, cast to b, to one of four static methods of a_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class OooOOOO_2 implements p.a_2 {

    public final int OooO0oO;
    public final b.a_2 OooO0oo;
    public final Exception OooO;

    public OooOOOO_2(b.a_2 details, Exception exc, int event) {
        this.OooO0oO = event;
        this.OooO0oo = details;
        // The Exception is kept by reference and passed on as is, so a null one reaches the target
        // unchanged.
        this.OooO = exc;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.OooO0oO) {
            case 0:
                a_2.OoooOOo(this.OooO0oo, this.OooO, (b) obj);
                return;
            case 1:
                a_2.OooOoo(this.OooO0oo, this.OooO, (b) obj);
                return;
            case 2:
                a_2.OooO0O0(this.OooO0oo, this.OooO, (b) obj);
                return;
            // Selectors outside 0 to 2 go to OoooO00.
            default:
                a_2.OoooO00(this.OooO0oo, this.OooO, (b) obj);
        }
    }
}
