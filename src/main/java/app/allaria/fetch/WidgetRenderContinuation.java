/*
 * Kotlin coroutine continuation for AllaRiaFetcher.fetch; invokeSuspend keeps the resumed value,
 * sets the top bit of label and calls fetch again with six nulls, false and itself. The other
 * fields are typed slots: two function objects, four untyped values and a boolean.
 */
package app.allaria.fetch;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Function;
import kotlin.coroutines.Continuation;

public final class WidgetRenderContinuation extends ContinuationImpl {
    public final AllaRiaFetcher widget;
    public Object result;
    public int label;
    public Function owner;
    public Function1 collector;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public boolean flag;

    public WidgetRenderContinuation(AllaRiaFetcher widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        int limit = this.label;
        // For example, label 1 turns into 0x80000001.
        this.label = limit | Integer.MIN_VALUE;
        return this.widget.fetch(null, null, null, null, null, null, false, this);
    }
}
