/*
 * Coroutine continuation that resumes GoogleAuthHelper.exchangeIdToken after it suspends.
 */
package app.auth.google;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final GoogleAuthHelper function;

    public SuspendContinuation(GoogleAuthHelper function, ContinuationImpl completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume, so exchangeIdToken continues from the saved
        // label and result.
        this.label |= Integer.MIN_VALUE;
        return function.exchangeIdToken(null, this);
    }
}
