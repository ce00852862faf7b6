/*
 * Holds the locals of a paused BaseMaoxuanWidget.onRender call so the call can resume. When
 * resumed, invokeSuspend stores the value it receives and re-enters onRender with this object as
 * the continuation.
 */
package app.loading.color;

import android.widget.RemoteViews;

import io.belvinor.android.box.data.MaoxuanResponse;
import io.belvinor.android.box.widget.mao.BaseMaoxuanWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspend state for BaseMaoxuanWidget.onRender.
public final class BaseWidgetRenderContinuation extends ContinuationImpl {
    public final BaseMaoxuanWidget widget;
    /**
     * Value this continuation was resumed with, written before each re-entry into onRender.
     */
    public Object result;
    public MaoxuanResponse response;
    public BaseMaoxuanWidget capturedWidget;
    public RemoteViews remoteViews;
    public RemoteViews otherRemoteViews;
    public int savedInt;
    public int label;

    public BaseWidgetRenderContinuation(BaseMaoxuanWidget baseMaoxuanWidget, Continuation completion) {
        super(completion);
        this.widget = baseMaoxuanWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its other bits unchanged, so label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.widget.onRender(null, 0, null, this);
    }
}
