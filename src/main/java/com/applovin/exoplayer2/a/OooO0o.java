/*
 * Captures a b.a_2, an int, two longs and a selector. On invoke, it forwards the four values with
 * the listener argument, cast to b, to one of two static methods of a_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class OooO0o implements p.a_2 {

    public final int OooO0oO;
    public final b.a_2 OooO0oo;
    public final int OooO;
    public final long OooOO0;
    public final long OooOO0O;

    /**
     * Both longs are forwarded in the order given, start then end, and nothing here checks how
     * they relate to each other.
     */
    public OooO0o(b.a_2 details, int value, long start, long end, int event) {
        this.OooO0oO = event;
        this.OooO0oo = details;
        this.OooO = value;
        this.OooOO0 = start;
        this.OooOO0O = end;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.OooO0oO) {
            case 0:
                a_2.OooOo0(this.OooO0oo, this.OooO, this.OooOO0, this.OooOO0O, (b) obj);
                return;
            // Every selector other than 0 reaches o000oOoO.
            default:
                a_2.o000oOoO(this.OooO0oo, this.OooO, this.OooOO0, this.OooOO0O, (b) obj);
        }
    }
}
