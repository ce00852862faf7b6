/*
 * Keeps the RemoteViews, Context and flags of a suspended static
 * WidgetViewRenderer.applyBackgroundImage call. On resumption it calls that method again with the
 * owner as its first argument and itself as the continuation.
 */
package app.widget2;

import android.content.Context;
import android.widget.RemoteViews;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State-machine continuation for the suspending static [WidgetViewRenderer.applyBackgroundImage].
 */
public final class RemoteViewsContextContinuation extends ContinuationImpl {

    public RemoteViews views;

    public Object result;

    public Context context;

    public int resultFlags;
    public final WidgetViewRenderer owner;

    public RemoteViewsContextContinuation(WidgetViewRenderer owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so 1 becomes -2147483647.
        this.resultFlags |= Integer.MIN_VALUE;
        return WidgetViewRenderer.applyBackgroundImage(owner,
                null, null, null, this);
    }
}
