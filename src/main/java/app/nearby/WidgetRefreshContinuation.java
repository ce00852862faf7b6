/*
 * Holds the paused state of DistanceWidgetRenderer.buildSmallDistanceView, keeping a
 * SingleImageBinding, an image helper, an ImageView and generic slots between suspension points.
 * On resume, invokeSuspend stores the result, marks the call as resumed and calls the builder
 * again with this object.
 */
package app.nearby;

import android.widget.ImageView;

import app.explore3.ImageUtils;
import app.viewbinding.SingleImageBinding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetRefreshContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object result;
    public SingleImageBinding binder;
    public Object third;
    public Object fourth;
    public Object fifth;
    public ImageUtils data;
    public ImageView imageView;
    public final DistanceWidgetRenderer owner;
    /**
     * The sign bit is set by invokeSuspend before the builder is re-entered.
     */
    public int suspendState;

    public WidgetRefreshContinuation(DistanceWidgetRenderer distanceWidgetRenderer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = distanceWidgetRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the resumed result, flag the state as resumed and re-enter the suspending function
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.buildSmallDistanceView(null, null, this);
    }
}
