/*
 * Minimal suspension frame for WidgetContentRenderer.renderContent, holding only the resumed
 * value, state flags and one RemoteViews.
 */
package app.widget8;

import android.widget.RemoteViews;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteViewsContinuation extends ContinuationImpl {

    public final WidgetContentRenderer owner;

    public Object result;

    public int stateFlags;

    public RemoteViews remoteViews;

    public RemoteViewsContinuation(WidgetContentRenderer renderer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = renderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the resume; renderContent is re-entered with null, so anything it
        // needs comes from this frame.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.renderContent(null, this);
    }

}
