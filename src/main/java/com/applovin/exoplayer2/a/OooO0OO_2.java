/*
 * Captures a b.a_2, an int and a selector. On invoke, it routes the b.a_2 and the int, plus the
 * listener argument cast to b, to one of five static methods of a_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class OooO0OO_2 implements p.a_2 {

    public final int OooO0oO;
    public final b.a_2 OooO0oo;
    public final int OooO;

    /**
     * The selector is the last constructor argument and is never passed on to the target.
     */
    public OooO0OO_2(b.a_2 details, int value, int event) {
        this.OooO0oO = event;
        this.OooO0oo = details;
        this.OooO = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.OooO0oO) {
            case 0:
                a_2.OooO0o0(this.OooO0oo, this.OooO, (b) obj);
                return;
            case 1:
                a_2.Oooo0oO(this.OooO0oo, this.OooO, (b) obj);
                return;
            case 2:
                a_2.Oooo00O(this.OooO0oo, this.OooO, (b) obj);
                return;
            case 3:
                a_2.OoooOO0(this.OooO0oo, this.OooO, (b) obj);
                return;
            // Selectors 0 to 3 each name a target; every other value, negatives included, goes to
            // Ooooo00.
            default:
                a_2.Ooooo00(this.OooO0oo, this.OooO, (b) obj);
        }
    }
}
