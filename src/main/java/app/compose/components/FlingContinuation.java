/*
 * This continuation serves the suspending onPreFling_QWom1Mo of WheelNestedScrollConnection: it
 * holds that method's label and last result while it is suspended, and on resume it calls back
 * into it.
 */
package app.compose.components;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlingContinuation extends ContinuationImpl {
    public long J$0;
    public int label;
    public Object result;
    public final WheelNestedScrollConnection this$0;

    public FlingContinuation(WheelNestedScrollConnection wheelNestedScrollConnection, Continuation continuation2) {
        super(continuation2);
        this.this$0 = wheelNestedScrollConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int intValue = this.label;
        // Setting the sign bit of label marks this as a resume through this continuation, so the
        // method carries on from its saved state.
        this.label = intValue | Integer.MIN_VALUE;
        return this.this$0.onPreFling_QWom1Mo(0, this);
    }
}
