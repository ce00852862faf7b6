/*
 * Stores the paused state of MaoxuanDefaultWidget.renderBottomBg, including a RemoteViews. When
 * resumed, it re-enters renderBottomBg with itself as the continuation.
 */
package app.loading.color;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.mao.MaoxuanDefaultWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspend state for MaoxuanDefaultWidget.renderBottomBg.
public final class DefaultWidgetBottomBgContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MaoxuanDefaultWidget widget;
    public RemoteViews remoteViews;

    public DefaultWidgetBottomBgContinuation(MaoxuanDefaultWidget maoxuanDefaultWidget, Continuation completion) {
        super(completion);
        this.widget = maoxuanDefaultWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Returns either the final result or the suspension marker, as ContinuationImpl expects.
        return this.widget.renderBottomBg(null, this);
    }
}
