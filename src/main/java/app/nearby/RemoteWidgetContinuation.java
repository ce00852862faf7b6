/*
 * Keeps the local state of DistanceWidgetRenderer.updateDistanceWidget while that suspending
 * function is paused, including the layout id, RemoteViews, label, argument slots, position and
 * widget id.
 */
package app.nearby;

import android.widget.RemoteViews;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteWidgetContinuation extends ContinuationImpl {
    public int layoutId;
    public RemoteViews remoteViews;
    public String label;
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;
    public Object payload;
    public Object fourthArg;
    public int position;
    public final DistanceWidgetRenderer owner;
    public Object suspendState;
    public int widgetId;
    public int suspendFlags;

    public RemoteWidgetContinuation(DistanceWidgetRenderer distanceWidgetRenderer, Continuation continuation) {
        super(continuation);
        this.owner = distanceWidgetRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the resumed result, flag the state as resumed and re-enter the suspending function
        this.suspendState = obj;
        // Setting the sign bit is the Kotlin convention that tells the re-entered function it is
        // resuming from this object rather than starting a fresh call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.updateDistanceWidget(null, null, null, null, null, 0, this);
    }
}
