/*
 * Captures a b.a_2, two an.e values and an int. On invoke, it passes them with the listener
 * argument cast to b to a_2.OooO0o, its only target.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p;

public final class OooO0O0_2 implements p.a_2 {

    public final b.a_2 OooO0oO;
    public final int OooO0oo;
    public final an.e OooO;
    public final an.e OooOO0;

    /**
     * The int is the last constructor argument, but it is stored and forwarded right after the
     * b.a_2, ahead of both an.e values.
     */
    public OooO0O0_2(b.a_2 details, an.e first, an.e second, int value) {
        this.OooO0oO = details;
        this.OooO0oo = value;
        this.OooO = first;
        this.OooOO0 = second;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.OooO0o(this.OooO0oO, this.OooO0oo, this.OooO, this.OooOO0, (b) obj);
    }
}
