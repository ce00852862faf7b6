/*
 * Holds the suspended state of CommonAlive2x2Widget.queryWidgetData. invokeSuspend records the
 * resumed value and re-enters that method with 0 and itself, so the call continues from the saved
 * state rather than from the argument.
 */
package app.widget.alive;

import io.belvinor.android.box.widget.alive.CommonAlive2x2Widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AliveQueryCont extends ContinuationImpl {

    /**
     * An int carried across the suspension; nothing in this class sets it.
     */
    public int savedValue;

    public Object result;

    public int label;

    public final CommonAlive2x2Widget widget;

    public AliveQueryCont(CommonAlive2x2Widget widget, Continuation continuation2) {
        super(continuation2);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.widget.queryWidgetData(0, this);
    }
}
