/*
 * Saves a suspended Painting4x2Widget.queryWidgetData call and its query id, so the widget can
 * continue the query once the awaited value is stored in result.
 */
package app.widget.painting;

import io.belvinor.android.box.widget.painting.Painting4x2Widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspend state for Painting4x2Widget.queryWidgetData.
public final class Painting4x2QueryContinuation extends ContinuationImpl {
    public int queryId;
    public Object result;
    public int resumeLabel;
    public final Painting4x2Widget widget;

    public Painting4x2QueryContinuation(Painting4x2Widget painting4x2Widget, Continuation continuation) {
        super(continuation);
        this.widget = painting4x2Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        // 0 is passed for the id argument, while the id from the first call stays in queryId.
        return this.widget.queryWidgetData(0, this);
    }
}
