/*
 * Resumption object for owner.scrollByOffset. It stores the result, sets label's sign bit and
 * re-enters that method with itself.
 */
package device.identifier;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlingContinuation extends ContinuationImpl {
    public final ActionItem owner;
    public ActionItem state;
    public Object result;
    public int label;

    public FlingContinuation(ActionItem owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.scrollByOffset(0, 0.0f, this);
    }
}
