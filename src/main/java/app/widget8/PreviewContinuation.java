/*
 * Saved frame for WidgetContentRenderer.renderContent, keeping the renderer, RemoteViews and
 * render data while that call is suspended.
 */
package app.widget8;

import android.widget.RemoteViews;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreviewContinuation extends ContinuationImpl {

    public final WidgetContentRenderer owner;
    public Object result;
    public int stateFlags;

    public RemoteViews remoteViews;

    public WidgetRenderData slotData;

    public WidgetContentRenderer widgetOwner;

    public PreviewContinuation(WidgetContentRenderer renderer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = renderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed; renderContent gets null as its first argument,
        // so it restores its inputs from these fields.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.renderContent(null, this);
    }
}
