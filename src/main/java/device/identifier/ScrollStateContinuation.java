/*
 * Resumption object for owner.scrollToIndex. It stores the result, sets label's sign bit and calls
 * scrollToIndex(0, this) again.
 */
package device.identifier;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollStateContinuation extends ContinuationImpl {
    public int flags;
    public int index;
    public final ActionItem owner;
    public ActionItem state;
    public Object result;
    public int label;

    public ScrollStateContinuation(ActionItem owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.scrollToIndex(0, this);
    }
}
