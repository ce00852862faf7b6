/*
 * Suspension frame for BaseWidget.renderPreview, saving a BaseWidget, a WidgetContentRenderer and
 * an argument across the suspension.
 */
package app.widget9;

import app.widget8.WidgetContentRenderer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PreviewRenderContinuation extends ContinuationImpl {
    public final BaseWidget owner;

    public BaseWidget renderer;

    public Object arg;
    public Object result;
    public int stateFlags;

    public WidgetContentRenderer widget;

    public PreviewRenderContinuation(BaseWidget widget, Continuation continuation) {
        super(continuation);
        this.owner = widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        // The casts pick the renderPreview overload taking WidgetAppearance and Object; both
        // arguments are null on resume, so state comes from this frame.
        return this.owner.renderPreview((app.widget.data.WidgetAppearance) null, (Object) null, this);
    }
}
