/*
 * Resumes a suspended render call on an OSSystemInfo4x2Widget. It records the resume value, sets
 * the resume bit in suspendFlags and re-enters render with itself as the continuation.
 */
package app.widget.info;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.systeminfo.OSSystemInfo4x2Widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RenderContinuation extends ContinuationImpl {
    public OSSystemInfo4x2Widget osWidget;
    public final OSSystemInfo4x2Widget widget;
    public RemoteViews views;
    /**
     * label is left as it is here. The resume bit goes into suspendFlags.
     */
    public int label;
    public Object result;
    public int suspendFlags;

    public RenderContinuation(
            final OSSystemInfo4x2Widget oSSystemInfo4x2Widget,
            final Continuation continuation2) {
        super(continuation2);
        this.widget = oSSystemInfo4x2Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        // The return value, a suspension marker included, goes back to ContinuationImpl.
        return this.widget.render(null, null, 0, this);
    }
}
