/*
 * Keeps the suspended state of DistanceWidgetRenderer.buildLargeDistanceView, including a
 * CardBinding, an image helper, the target ImageView and several untyped slots. invokeSuspend
 * saves the resumed value, sets the resumption bit and calls the large-view builder again with
 * this continuation.
 */
package app.nearby;

import android.widget.ImageView;

import app.explore3.ImageUtils;
import app.viewbinding.CardBinding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetUpdateContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object result;
    public CardBinding binder;
    public Object third;
    public Object fourth;
    public Object fifth;
    public ImageUtils data;
    public ImageView imageView;
    public final DistanceWidgetRenderer owner;
    /**
     * Flags word whose sign bit marks a resumed call.
     */
    public int suspendState;

    public WidgetUpdateContinuation(DistanceWidgetRenderer distanceWidgetRenderer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = distanceWidgetRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the resumed result, flag the state as resumed and re-enter the suspending function
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.buildLargeDistanceView(null, null, this);
    }
}
