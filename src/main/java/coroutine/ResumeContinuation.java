package coroutine;

import app.callback2.AppUtils;

import continuations.Continuation2;

import suspension.ContinuationBase;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public ResumeContinuation(Continuation2 completion) {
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
