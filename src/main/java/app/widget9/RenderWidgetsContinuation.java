/*
 * Suspension frame for BaseWidget.fetchWidgetSlotResponse, holding only the resumed value and
 * state flags.
 */
package app.widget9;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RenderWidgetsContinuation extends ContinuationImpl {
    public final BaseWidget owner;

    public Object result;
    public int stateFlags;

    public RenderWidgetsContinuation(BaseWidget widget, Continuation continuation) {
        super(continuation);
        this.owner = widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; fetchWidgetSlotResponse takes only the continuation, so no
        // null placeholders are passed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.fetchWidgetSlotResponse(this);
    }
}
