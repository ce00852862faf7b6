/*
 * Suspension frame for CommonSentenceWidget.queryWidgetData: invokeSuspend stores the resumed
 * value and calls queryWidgetData again with offset 0 and this frame.
 */
package app.widget.sentence2;

import io.belvinor.android.box.widget.sentence.CommonSentenceWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommonSentenceQueryContinuation extends ContinuationImpl {

    public CommonSentenceQueryContinuation(CommonSentenceWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    public final CommonSentenceWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the frame as resumed before re-entering the suspending call
        coroutineState |= Integer.MIN_VALUE;
        return widget.queryWidgetData(0, this);
    }

    /**
     * The low bits hold the resume point, and invokeSuspend sets bit 31, so a state of 2 becomes
     * -2147483646.
     */
    public int coroutineState;

    public Object result;

    public int queryOffset;
}
