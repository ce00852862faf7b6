/*
 * Runs one of eighteen static SentryEnvelopeItem calls on a cached item as a Callable and returns
 * the result unchanged. The index fixed at construction chooses the call, and every call receives
 * the same cached item.
 */
package io.sentry;

import java.util.concurrent.Callable;

// Selects the call to run on the cached item by the index passed at construction.
public final class o000oOoO implements Callable {
    public final int OooO0oO;
    /**
     * The one cached item passed to whichever call the index picks.
     */
    public final SentryEnvelopeItem.CachedItem OooO0oo;

    public o000oOoO(SentryEnvelopeItem.CachedItem cachedItem, int i) {
        this.OooO0oO = i;
        this.OooO0oo = cachedItem;
    }

    @Override
    public final Object call() {
        // Indices map to calls through a fixed table; for example, 0 calls OooOo and 13 calls
        // OooO00o.
        switch (this.OooO0oO) {
            case 0:
                return SentryEnvelopeItem.OooOo(this.OooO0oo);
            case 1:
                return SentryEnvelopeItem.OooO0O0(this.OooO0oo);
            case 2:
                return SentryEnvelopeItem.OooOo00(this.OooO0oo);
            case 3:
                return SentryEnvelopeItem.OooOO0(this.OooO0oo);
            case 4:
                return SentryEnvelopeItem.OooO0o0(this.OooO0oo);
            case 5:
                return SentryEnvelopeItem.OooOo0(this.OooO0oo);
            case 6:
                return SentryEnvelopeItem.OooOOOo(this.OooO0oo);
            case 7:
                return SentryEnvelopeItem.OooOo0o(this.OooO0oo);
            case 8:
                return SentryEnvelopeItem.OooOoO(this.OooO0oo);
            case 9:
                return SentryEnvelopeItem.OooO0oO(this.OooO0oo);
            case 10:
                return SentryEnvelopeItem.OooO0o(this.OooO0oo);
            case 11:
                return SentryEnvelopeItem.OooO(this.OooO0oo);
            case 12:
                return SentryEnvelopeItem.OooOoOO(this.OooO0oo);
            case 13:
                return SentryEnvelopeItem.OooO00o(this.OooO0oo);
            case 14:
                return SentryEnvelopeItem.OooOOo0(this.OooO0oo);
            case 15:
                return SentryEnvelopeItem.OooOoO0(this.OooO0oo);
            case 16:
                return SentryEnvelopeItem.OooO0oo(this.OooO0oo);
            // Any index outside 0 to 16, such as 17 or -1, runs OooOOO0.
            default:
                return SentryEnvelopeItem.OooOOO0(this.OooO0oo);
        }
    }
}
