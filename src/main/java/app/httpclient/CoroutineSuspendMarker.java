// Stand-in for the Qiniu uploader's internals (a request's progress hand-over), renamed into this
// package. It wraps RequestQueue's progress holder (BillingContext: the queue in secondary, the
// caller's RequestCallback in auxiliary): once the upload is cancelled the call is cancelled, else the
// bytes written go to the callback.
package app.httpclient;

import app.explore3.BillingContext;
import app.upload4.RequestQueue;
import network.callback.RequestCallback;

public final class CoroutineSuspendMarker {
    private final BillingContext holder;

    public CoroutineSuspendMarker(BillingContext holder) {
        this.holder = holder;
    }

    public void onProgress(long bytesWritten, long totalBytes) {
        RequestQueue queue = (RequestQueue) holder.secondary;
        if (queue != null && queue.logSink != null && queue.logSink.cancelled) {
            ArrayUtils state = queue.callState;
            if (state != null && state.call != null) {
                state.call.cancel();
            }
            return;
        }
        RequestCallback callback = (RequestCallback) holder.auxiliary;
        if (callback != null) {
            callback.onProgress(bytesWritten, totalBytes);
        }
    }
}
