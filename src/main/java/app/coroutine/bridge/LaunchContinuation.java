package app.coroutine.bridge;

import apputil.AppIconUtils;

import continuations.Continuation2;

import coroutines.ContinuationImpl;

/**
 * Continuation for suspended AppIconUtils.obtainWidgetState, which has no saved locals.
 */
public final class LaunchContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public LaunchContinuation(Continuation2 continuation2) {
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
