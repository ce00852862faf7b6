/*
 * Stores the paused state of CommonMaoxuanDefaultWidget.renderBottomBg, including a RemoteViews.
 * When resumed, it re-enters renderBottomBg with itself as the continuation.
 */
package app.loading.color;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.mao.CommonMaoxuanDefaultWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspend state for CommonMaoxuanDefaultWidget.renderBottomBg.
public final class CommonWidgetBottomBgContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CommonMaoxuanDefaultWidget widget;
    public RemoteViews remoteViews;

    public CommonWidgetBottomBgContinuation(CommonMaoxuanDefaultWidget commonMaoxuanDefaultWidget, Continuation completion) {
        super(completion);
        this.widget = commonMaoxuanDefaultWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Under the ContinuationImpl contract, the returned object is either the final result or
        // the suspension marker.
        return this.widget.renderBottomBg(null, this);
    }
}
