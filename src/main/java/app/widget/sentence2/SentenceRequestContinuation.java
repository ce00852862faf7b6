/*
 * Frame for SentenceWidget.onRequest; on resume it stores the outcome and calls onRequest again
 * with a null request and itself.
 */
package app.widget.sentence2;

import io.belvinor.android.box.widget.sentence.SentenceWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SentenceRequestContinuation extends ContinuationImpl {

    public SentenceRequestContinuation(SentenceWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    public final SentenceWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the frame as resumed before re-entering the suspending call
        coroutineState |= Integer.MIN_VALUE;
        return widget.onRequest(null, this);
    }

    public int coroutineState;

    /**
     * Outcome handed in through resumeWith via ContinuationImpl, which may wrap a failure.
     */
    public Object result;

    /**
     * Starts null, because nothing in this class assigns it.
     */
    public String requestId;

    public SentenceWidget sentenceWidget;
}
