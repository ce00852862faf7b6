/*
 * Carries the response and RemoteViews of a paused MaoxuanDefaultWidget.renderUI call between
 * suspensions. When resumed, it re-enters renderUI with itself as the continuation.
 */
package app.loading.color;

import android.widget.RemoteViews;

import io.belvinor.android.box.data.MaoxuanResponse;
import io.belvinor.android.box.widget.mao.MaoxuanDefaultWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspend state for MaoxuanDefaultWidget.renderUI.
public final class DefaultWidgetRenderUiContinuation extends ContinuationImpl {
    public final MaoxuanDefaultWidget widget;
    public MaoxuanResponse response;
    /**
     * Holds the value delivered on resumption, written before renderUI is re-entered.
     */
    public Object result;
    public RemoteViews remoteViews;
    public int label;

    public DefaultWidgetRenderUiContinuation(MaoxuanDefaultWidget maoxuanDefaultWidget, Continuation completion) {
        super(completion);
        this.widget = maoxuanDefaultWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE changes only the top bit, so label 0 becomes 0x80000000.
        this.label |= Integer.MIN_VALUE;
        return this.widget.renderUI(null, null, this);
    }
}
