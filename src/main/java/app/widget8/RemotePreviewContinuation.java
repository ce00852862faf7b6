/*
 * Suspension frame for WidgetContentRenderer.renderContent that also carries WidgetSlotDbData
 * preview data and RemoteViews built before the suspension.
 */
package app.widget8;

import android.widget.RemoteViews;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.widget.data.WidgetSlotDbData;

public final class RemotePreviewContinuation extends ContinuationImpl {

    public Object result;

    public int stateFlags;

    public WidgetContentRenderer widgetOwner;

    public RemoteViews remoteViews;

    public WidgetSlotDbData previewData;

    public final WidgetContentRenderer owner;

    public RemotePreviewContinuation(WidgetContentRenderer renderer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = renderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks resumption in the sign bit, then re-enters renderContent with a null first
        // argument, so needed inputs come from this frame's fields.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.renderContent(null, this);
    }
}
