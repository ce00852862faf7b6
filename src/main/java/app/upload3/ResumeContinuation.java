/*
 * Keeps the suspended state of LogUploader.uploadPendingLogs: on resumption it stores the result,
 * sets the label's sign bit and calls uploadPendingLogs again with itself, so label, L$0 and J$0
 * survive suspension.
 */
package app.upload3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public LogUploader L$0;
    public long J$0;
    public int label;
    public Object result;
    public final LogUploader this$0;

    public ResumeContinuation(LogUploader $outer, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadPendingLogs(this);
    }
}
