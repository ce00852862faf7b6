/*
 * Holds the RemoteViews and flags across a suspension of WidgetViewRenderer.buildLayout and
 * re-enters that method on its owner when resumed.
 */
package app.widget2;

import android.widget.RemoteViews;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State-machine continuation for the suspending [WidgetViewRenderer.buildLayout].
 */
public final class RemoteViewsContinuation extends ContinuationImpl {

    public RemoteViews views;

    public int resultFlags;
    public Object result;
    public final WidgetViewRenderer owner;

    public RemoteViewsContinuation(WidgetViewRenderer owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set and the low bits are kept, so 3 becomes -2147483645.
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.buildLayout(null, null, this);
    }
}
