/*
 * Suspension frame for WidgetContentRenderer.renderContent with the same saved fields as
 * PreviewContinuation: render data, renderer and RemoteViews.
 */
package app.widget8;

import android.widget.RemoteViews;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewPreviewContinuation extends ContinuationImpl {

    public Object result;
    public final WidgetContentRenderer owner;
    public int stateFlags;

    public WidgetRenderData slotData;

    public WidgetContentRenderer widgetOwner;

    public RemoteViews remoteViews;

    public ViewPreviewContinuation(WidgetContentRenderer renderer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = renderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the re-entered renderContent this is a resume; its null first
        // argument leaves these fields as the source of state.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.renderContent(null, this);
    }
}
