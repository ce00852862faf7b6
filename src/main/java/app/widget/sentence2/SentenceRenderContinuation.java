/*
 * Resumable frame for SentenceWidget.render: invokeSuspend records the delivered value and
 * re-enters render with null, page 0 and this frame.
 */
package app.widget.sentence2;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.sentence.SentenceWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SentenceRenderContinuation extends ContinuationImpl {

    public SentenceRenderContinuation(SentenceWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    public final SentenceWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the frame as resumed before re-entering the suspending call
        coroutineState |= Integer.MIN_VALUE;
        return widget.render(null, 0, this);
    }

    /**
     * Resume point, with bit 31 set on each invokeSuspend, so a state of 3 becomes -2147483645.
     */
    public int coroutineState;

    public Object result;

    /**
     * pageIndex, sentenceWidget and remoteViews are never written in this class, so they start as
     * 0 or null.
     */
    public int pageIndex;

    public SentenceWidget sentenceWidget;

    public RemoteViews remoteViews;
}
