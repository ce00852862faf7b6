/*
 * Holds an object, an int and a selector that are captured at construction. On invoke, it forwards
 * them with the listener argument, cast to an.b, to one of three static methods of r.
 */
package com.applovin.exoplayer2;

public final class Oooo000_2 implements com.applovin.exoplayer2.l.p.a_2 {

    public final int OooO0oO;
    public final Object OooO0oo;
    public final int OooO;

    public Oooo000_2(Object obj, int value, int event) {
        this.OooO0oO = event;
        this.OooO0oo = obj;
        this.OooO = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.OooO0oO) {
            case 0:
                r.OooOO0O((al)this.OooO0oo, this.OooO, (an.b) obj);
                return;
            case 1:
                r.OooOOOo((al)this.OooO0oo, this.OooO, (an.b) obj);
                return;
            // Every selector other than 0 or 1 ends here. The object is then cast to ab instead of
            // al, so an object of the wrong type throws ClassCastException.
            default:
                r.OooO((ab)this.OooO0oo, this.OooO, (an.b) obj);
        }
    }
}
