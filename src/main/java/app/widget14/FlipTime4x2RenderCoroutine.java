/*
 * Resumes a suspended onRender call on a CommonFlipTime4x2Widget. It stores the value it was
 * resumed with, sets the sign bit of suspendFlags and calls onRender again with itself as the
 * continuation.
 */
package app.widget14;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.time.CommonFlipTime4x2Widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.widget.data.CountWidgetData;

public final class FlipTime4x2RenderCoroutine extends ContinuationImpl {
    public CommonFlipTime4x2Widget flipWidget;
    public final CommonFlipTime4x2Widget widget;
    public CountWidgetData updateScope;
    public RemoteViews views;
    /**
     * invokeSuspend does not change label. The resume bit goes into suspendFlags.
     */
    public int label;
    public Object result;
    public int suspendFlags;

    public FlipTime4x2RenderCoroutine(
            final CommonFlipTime4x2Widget commonFlipTime4x2Widget,
            final Continuation continuation2) {
        super(continuation2);
        this.widget = commonFlipTime4x2Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed before re-entering the suspend function.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Whatever onRender returns, a suspension marker included, goes straight back to
        // ContinuationImpl's resume handling.
        return this.widget.onRender(null, 0, null, false, this);
    }
}
