/*
 * Holds the suspended state of AppIconUtils.obtainWidgetState. On resumption it records the result
 * and calls that method again with itself, so the method continues from the saved label.
 */
package app.coroutine.bridge;

import apputil.AppIconUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LaunchContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public LaunchContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return AppIconUtils.obtainWidgetState(this);
    }
}
