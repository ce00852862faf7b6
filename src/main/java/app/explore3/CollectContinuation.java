package app.explore3;

import app.intrinsics.CoroutineSingletons;

import app.coroutines.Continuation2;

import app.continuations.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final MappedFlow flow;
    public Object result;
    public int label;

    public CollectContinuation(final MappedFlow mappedFlow,
                               final Continuation2 continuation) {
        super(continuation);
        this.flow = mappedFlow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit in label marks this as a resumed call.
        this.label = (Integer.MIN_VALUE | this.label);
        this.flow.collect(null, this);
        // Always reports suspension, whatever collect returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
