/*
 * Holds state for a suspended CommonWord2x2Widget.queryWidgetData call. On resumption,
 * invokeSuspend records the incoming value in result and re-enters queryWidgetData with 0 and this
 * object as its continuation, so the call can carry on from its saved state.
 */
package app.word;

import io.belvinor.android.box.widget.word.CommonWord2x2Widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class Word2x2DataContinuation extends ContinuationImpl {
    public int I$0;
    public int label;
    public Object result;
    public final CommonWord2x2Widget this$0;

    public Word2x2DataContinuation(CommonWord2x2Widget this$0, Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryWidgetData(0, this);
    }
}
