/*
 * Carries the saved state of a suspended showHealthCodeSelector call and resumes that call on the
 * given manager.
 */
package app.rallanex;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

public final class HealthCodeContinuation extends ContinuationImpl {
    public Object result;
    public Context context;
    public Function3 callback;
    public int label;
    public final RallaNexManager manager;

    public HealthCodeContinuation(RallaNexManager rallaNexManager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = rallaNexManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumption, following the usual coroutine
        // state-machine convention.
        this.label |= Integer.MIN_VALUE;
        return this.manager.showHealthCodeSelector(null, null, this);
    }
}
