package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

/**
 * Holds both constructor values so each listener passed to invoke receives the same pair.
 */
public final class Oooo0_2 implements p.a_2 {
    public final b.a_2 OooOO0;
    public final float OooOO0O;

    public Oooo0_2(b.a_2 eventTime, float f) {
        OooOO0 = eventTime;
        OooOO0O = f;
    }

    // Passes the captured event and value on to the listener that is being notified.
    @Override
    public final void invoke(Object obj) {
        float f = OooOO0O;
        b listener = (b) obj;
        a_2.Oooo0o0(OooOO0, f, listener);
    }
}
