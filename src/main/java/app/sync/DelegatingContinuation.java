/*
 * Wraps a cancellable continuation so that resuming it also clears the owner field of a shared
 * LockState; every other call is passed straight to the wrapped continuation. Both resume paths
 * ignore the handler they are given and instead pass a SegmentCancelHandler built from the owner
 * and this wrapper.
 */
package app.sync;

import app.billing.Symbol;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import continuations.SegmentWaiter;

import segments.Segment;

import org.jetbrains.annotations.NotNull;

public final class DelegatingContinuation implements CancellableContinuation, SegmentWaiter {

    public final LockState owner;
    public final CancellableContinuation delegate;

    public DelegatingContinuation(LockState owner, CancellableContinuation delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public Symbol tryResume(Object value, Function1 onCancellation) {
        // The incoming value must be a Unit or the cast throws. The flag 1 given here differs from
        // the 0 that resume passes.
        Symbol token = delegate.tryResumeImpl((Unit) value, new SegmentCancelHandler(owner, this, 1));
        // A null token means the resume did not take effect, so the owner is left unchanged.
        if (token != null)
            LockState.ownerUpdater.set(owner, null);
        return token;
    }

    @Override
    public void resume(Object token, Function1 handler) {
        Unit unit = (Unit) token;
        // Unlike tryResume, this clears the owner unconditionally and before the delegate resumes.
        LockState.ownerUpdater.set(owner, null);
        delegate.resume(unit, new SegmentCancelHandler(owner, this, 0));
    }

    @Override
    public boolean cancel(Throwable cause) {
        return delegate.cancel(cause);
    }

    @Override
    public void invokeOnSegmentCancellation(Segment segment, int index) {
        delegate.invokeOnSegmentCancellation(segment, index);
    }

    @Override
    public void completeResume(Object token) {
        delegate.completeResume(token);
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    @Override
    public boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public void invokeOnCancellation(Function1 callback) {
        delegate.invokeOnCancellation(callback);
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return delegate.getContext();
    }
}
