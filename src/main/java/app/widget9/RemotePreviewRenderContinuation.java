/*
 * Suspension frame for the renderPreview overload that takes an Object and a Size, with the same
 * saved fields as PreviewRenderContinuation.
 */
package app.widget9;

import app.widget8.WidgetContentRenderer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RemotePreviewRenderContinuation extends ContinuationImpl {
    public final BaseWidget owner;
    public Object result;
    public int stateFlags;

    public WidgetContentRenderer widget;

    public BaseWidget renderer;

    public Object arg;

    public RemotePreviewRenderContinuation(BaseWidget widget, Continuation continuation) {
        super(continuation);
        this.owner = widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        // The Object and Size casts choose that overload over the WidgetAppearance one; the sign
        // bit marks this call as a resume.
        return this.owner.renderPreview((Object) null, (android.util.Size) null, this);
    }
}
