/*
 * Suspension frame for BaseWidget.prepareRenderData, saving data, a size and the resumed value.
 */
package app.widget9;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PrepareRenderDataContinuation extends ContinuationImpl {

    public Object data;
    public final BaseWidget owner;

    public Object result;

    public int size;

    public int stateFlags;

    public int stateFlags2;
    public Object result2;

    public PrepareRenderDataContinuation(BaseWidget widget, Continuation continuation) {
        super(continuation);
        this.owner = widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Resume writes result2 and stateFlags2, not result or stateFlags, and re-enters
        // prepareRenderData with 0 as its first argument.
        this.result2 = obj;
        this.stateFlags2 |= Integer.MIN_VALUE;
        return this.owner.prepareRenderData(0, this);
    }
}
