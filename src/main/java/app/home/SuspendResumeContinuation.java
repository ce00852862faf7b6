/*
 * Continuation state for DeepLinkResultHandler.handleDeepLink. On resume it stores the incoming
 * result and sets the sign bit of state to mark a resumed call. It then re-enters handleDeepLink
 * with null and itself, so that method can continue from its saved label.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public String tag;
    public Object result;
    public int state;
    public final DeepLinkResultHandler owner;

    public SuspendResumeContinuation(DeepLinkResultHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.handleDeepLink(null, this);
    }
}
