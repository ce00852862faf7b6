/*
 * Coroutine state for RequestThrottle.checkSyncAllowed: key, result and label are saved here, and
 * invokeSuspend records the result, sets the label's sign bit and re-enters checkSyncAllowed with
 * placeholder arguments and this continuation.
 */
package app.throttle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadFlagContinuation extends ContinuationImpl {
    public final RequestThrottle parent;

    public String key;

    public Object result;

    public int label;

    public LoadFlagContinuation(RequestThrottle requestThrottle, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.parent = requestThrottle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.parent.checkSyncAllowed(null, false, null, this);
    }
}
