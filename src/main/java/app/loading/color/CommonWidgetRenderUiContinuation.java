/*
 * Carries the response and RemoteViews of a paused CommonMaoxuanDefaultWidget.renderUI call
 * between suspensions. When resumed, it re-enters renderUI with itself as the continuation.
 */
package app.loading.color;

import android.widget.RemoteViews;

import io.belvinor.android.box.data.MaoxuanResponse;
import io.belvinor.android.box.widget.mao.CommonMaoxuanDefaultWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspend state for CommonMaoxuanDefaultWidget.renderUI.
public final class CommonWidgetRenderUiContinuation extends ContinuationImpl {
    public final CommonMaoxuanDefaultWidget widget;
    public MaoxuanResponse response;
    /**
     * Holds the value delivered on resumption, written before renderUI is re-entered.
     */
    public Object result;
    public RemoteViews remoteViews;
    public int label;

    public CommonWidgetRenderUiContinuation(CommonMaoxuanDefaultWidget commonMaoxuanDefaultWidget, Continuation completion) {
        super(completion);
        this.widget = commonMaoxuanDefaultWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE flips only the top bit, so label 0 becomes 0x80000000 and
        // reads as negative.
        this.label |= Integer.MIN_VALUE;
        return this.widget.renderUI(null, null, this);
    }
}
