/*
 * Coroutine state for RequestThrottle.throttleRequest, holding the key, last result and resume
 * label; invokeSuspend stores the result, flags the label as resuming and calls throttleRequest
 * again with this object.
 */
package app.throttle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final RequestThrottle parent;

    public String key;

    public Object result;

    public int label;

    public LoadContinuation(RequestThrottle requestThrottle, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.parent = requestThrottle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.parent.throttleRequest(null, 0L, null, this);
    }
}
