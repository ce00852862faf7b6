/*
 * Captures only a b.a_2 and a selector. On invoke, it passes the b.a_2 with the listener argument,
 * cast to b, to one of seven static methods of a_2, so one class serves seven callbacks that carry
 * no extra payload.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class OooO_2 implements p.a_2 {

    public final int OooO0oO;
    public final b.a_2 OooO0oo;

    public OooO_2(b.a_2 details, int selector) {
        this.OooO0oO = selector;
        this.OooO0oo = details;
    }

    /**
     * The argument is cast to b without a check, so a value of another type throws
     * ClassCastException before any target runs.
     */
    @Override
    public final void invoke(Object event) {
        switch (this.OooO0oO) {
            case 0:
                a_2.OoooOo0(this.OooO0oo, (b) event);
                return;
            case 1:
                a_2.OooO0oo(this.OooO0oo, (b) event);
                return;
            case 2:
                a_2.OooOo0o(this.OooO0oo, (b) event);
                return;
            case 3:
                a_2.Oooo000(this.OooO0oo, (b) event);
                return;
            case 4:
                a_2.Oooo0O0(this.OooO0oo, (b) event);
                return;
            case 5:
                a_2.Ooooo0o(this.OooO0oo, (b) event);
                return;
            // Selectors 0 to 5 name their targets; every value outside that range, negatives
            // included, ends at Oooo0o.
            default:
                a_2.Oooo0o(this.OooO0oo, (b) event);
        }
    }
}
