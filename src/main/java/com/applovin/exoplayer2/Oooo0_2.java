/*
 * Captures two an.e values and an int. On invoke, it hands all three, int first, with the listener
 * argument cast to an.b, to r.OooOo0O; there is no selector branch.
 */
package com.applovin.exoplayer2;

public final class Oooo0_2 implements com.applovin.exoplayer2.l.p.a_2 {

    public final int OooO0oO;
    public final an.e OooO0oo;
    public final an.e OooO;

    public Oooo0_2(an.e first, an.e second, int event) {
        this.OooO0oO = event;
        this.OooO0oo = first;
        this.OooO = second;
    }

    @Override
    public final void invoke(Object obj) {
        r.OooOo0O(this.OooO0oO, this.OooO0oo, this.OooO, (an.b) obj);
    }
}
