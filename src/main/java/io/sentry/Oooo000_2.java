/*
 * Stores three captured objects and serves as three different callbacks. Each callback forwards
 * the stored objects, plus its own argument, to a static method. Calling a callback whose casts
 * don't match the captured types throws ClassCastException.
 */
package io.sentry;

import io.sentry.hints.Retryable;
import io.sentry.util.HintUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

// Holds captured values; each callback interface casts them to its own types.
public final class Oooo000_2 implements Scope.IWithSession, SpanFinishedCallback, HintUtils.SentryConsumer {
    public final Object OooO0oO;
    public final Object OooO0oo;
    public final Object OooO;

    public Oooo000_2(Object first, Object second, Object third) {
        this.OooO0oO = first;
        this.OooO0oo = second;
        this.OooO = third;
    }

    @Override
    public void accept(Session session) {
        SentryClient.OooO0O0((SentryClient) this.OooO0oO, (SentryEvent) this.OooO0oo, (Hint) this.OooO, session);
    }

    @Override
    public void execute(Span span) {
        SentryTracer.OooO0o0((SentryTracer) this.OooO0oO, (SpanFinishedCallback) this.OooO0oo, (AtomicReference) this.OooO, span);
    }

    /**
     * Here the third field must be a File and the argument a Retryable.
     */
    @Override
    public void accept(Object arg) {
        EnvelopeSender.OooO0Oo((EnvelopeSender) this.OooO0oO, (Throwable) this.OooO0oo, (File) this.OooO, (Retryable) arg);
    }
}
