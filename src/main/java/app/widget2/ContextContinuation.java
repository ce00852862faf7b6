/*
 * Carries a suspended ExploreStandbyItem.updateStandby call, keeping its Context and flags until
 * the coroutine resumes it.
 */
package app.widget2;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State-machine continuation for the suspending {@link ExploreStandbyItem#updateStandby}.
 */
public final class ContextContinuation extends ContinuationImpl {

    public Context context;

    public int resultFlags;
    public Object result;
    public final ExploreStandbyItem owner;

    public ContextContinuation(ExploreStandbyItem owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so 1 becomes -2147483647.
        this.resultFlags |= Integer.MIN_VALUE;
        // Because the other arguments are null, resumption depends on state kept in this object.
        return owner.updateStandby(null, null, null, this);
    }
}
