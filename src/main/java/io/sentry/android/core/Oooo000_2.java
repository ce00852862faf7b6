/*
 * Holds a session state, a boolean, an AtomicReference and the SDK options, and when the scope
 * callback runs, passes all four with the given scope to InternalSentrySdk.OooO00o.
 */
package io.sentry.android.core;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.SentryOptions;
import io.sentry.Session;

import java.util.concurrent.atomic.AtomicReference;

public final class Oooo000_2 implements ScopeCallback {
    public final Session.State OooOO0;
    public final boolean OooOO0O;
    public final AtomicReference OooOO0o;
    public final SentryOptions OooOOO0;

    public Oooo000_2(Session.State state, boolean crashed, AtomicReference atomicReference, SentryOptions sentryOptions) {
        OooOO0 = state;
        OooOO0O = crashed;
        OooOO0o = atomicReference;
        OooOOO0 = sentryOptions;
    }

    @Override
    public final void run(IScope iScope) {
        // The four values are fixed when the object is built, while the scope is the one passed in
        // by the caller of run.
        InternalSentrySdk.OooO00o(OooOO0, OooOO0O, OooOO0o, OooOOO0, iScope);
    }
}
