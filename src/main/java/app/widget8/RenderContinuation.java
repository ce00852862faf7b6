/*
 * Suspension frame for WidgetBackgroundRenderer.createRemoteViews; unlike the content frames it
 * saves a WidgetBackgroundRenderer rather than RemoteViews.
 */
package app.widget8;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenderContinuation extends ContinuationImpl {

    public final WidgetBackgroundRenderer owner;

    public Object result;


    public WidgetBackgroundRenderer lastRenderer;

    public int stateFlags;


    public RenderContinuation(WidgetBackgroundRenderer renderer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = renderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume the sign bit is set and createRemoteViews is called again with a null first
        // argument and this frame.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.createRemoteViews(null, this);
    }
}
