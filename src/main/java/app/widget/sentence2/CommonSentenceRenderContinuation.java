/*
 * Frame resumed for CommonSentenceWidget.onRenderContent: invokeSuspend keeps the incoming outcome
 * in result and re-enters onRenderContent with null arguments and this frame. Its return value,
 * either a final result or the suspension marker, goes back to ContinuationImpl.
 */
package app.widget.sentence2;

import android.widget.RemoteViews;

import app.widget8.WidgetRenderData;

import io.belvinor.android.box.widget.sentence.CommonSentenceWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommonSentenceRenderContinuation extends ContinuationImpl {

    public CommonSentenceRenderContinuation(CommonSentenceWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    public final CommonSentenceWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the frame as resumed before re-entering the suspending call
        coroutineState |= Integer.MIN_VALUE;
        return widget.onRenderContent(null, null, this);
    }

    public int coroutineState;

    /**
     * Value delivered on resume, which may be a wrapped failure rather than a plain result.
     */
    public Object result;

    public WidgetRenderData dataSource;

    public int pageIndex;

    public RemoteViews remoteViews;

    public CommonSentenceWidget sentenceWidget;

    public RemoteViews contentViews;
}
