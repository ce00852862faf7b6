/*
 * Keeps the suspended state of LogManager.flushPendingLogs: each resumption stores the result,
 * sets the label's sign bit and re-enters flushPendingLogs with this same object, whose label, L$0
 * and L$1 carry the resume point.
 */
package app.upload3;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListResumeContinuation extends ContinuationImpl {
    public Object result;
    public LogManager L$0;
    public List L$1;
    public int label;
    public final LogManager this$0;

    public ListResumeContinuation(LogManager $outer, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.flushPendingLogs(this);
    }
}
