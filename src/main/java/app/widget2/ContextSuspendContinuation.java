/*
 * Keeps the Context and flags of a suspended StandbyVariantProvider.updateStandby call and calls
 * it again when the coroutine resumes.
 */
package app.widget2;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State-machine continuation for the suspending {@link StandbyVariantProvider#updateStandby}.
 */
public final class ContextSuspendContinuation extends ContinuationImpl {

    public Context context;

    public int resultFlags;
    public Object result;
    public final StandbyVariantProvider owner;

    public ContextSuspendContinuation(StandbyVariantProvider owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the outcome, which may wrap a failure, before re-entry.
        this.result = result;
        // Sets the sign bit and keeps the low bits, so 2 becomes -2147483646.
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.updateStandby(null, null, null, this);
    }
}
