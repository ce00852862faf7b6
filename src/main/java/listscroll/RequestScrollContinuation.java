/*
 * Resume point for LazyScrollState.requestScroll: on resume it saves the result, sets the sign bit
 * of label and calls the method again with itself, so the suspended request carries on.
 */
package listscroll;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestScrollContinuation extends ContinuationImpl {
    public LazyScrollState next;
    public int label;
    public Object result;
    public final LazyScrollState owner;

    public RequestScrollContinuation(LazyScrollState owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestScroll(0, this);
    }
}
