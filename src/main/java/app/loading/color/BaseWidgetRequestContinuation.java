/*
 * Keeps the paused state of BaseMaoxuanWidget.onRequest. On resumption, invokeSuspend records the
 * value it receives and calls the static onRequest$suspendImpl with the widget and this object.
 */
package app.loading.color;

import io.belvinor.android.box.widget.mao.BaseMaoxuanWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspend state for BaseMaoxuanWidget.onRequest.
public final class BaseWidgetRequestContinuation extends ContinuationImpl {
    public final BaseMaoxuanWidget widget;
    public Object result;
    public int label;
    public BaseMaoxuanWidget capturedWidget;
    public long savedLong;

    public BaseWidgetRequestContinuation(BaseMaoxuanWidget baseMaoxuanWidget, Continuation completion) {
        super(completion);
        this.widget = baseMaoxuanWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the top bit, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return BaseMaoxuanWidget.onRequest$suspendImpl(this.widget, null, this);
    }
}
