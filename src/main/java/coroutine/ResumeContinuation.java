package coroutine;

import app.callback2.AppUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ResumeContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the sign bit marks this call as a resume, not a fresh start, for the callee.
        label |= Integer.MIN_VALUE;
        // Re-enters updateProfile with this continuation so it can continue from the saved label.
        return AppUtils.updateProfile(this);
    }
}
