/*
 * Saved frame for CircleFolder4x4Widget.renderByData. It keeps the widget, a RemoteViews being
 * built, the label and the last result across suspensions, and resuming it re-enters renderByData
 * with this frame.
 */
package app.folder.preview;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.folder.CircleFolder4x4Widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CircleFolderDataContinuation extends ContinuationImpl {
    public RemoteViews remoteViews;
    public int label;
    public Object result;
    public final CircleFolder4x4Widget widget;

    public CircleFolderDataContinuation(CircleFolder4x4Widget circleFolder4x4Widget, Continuation continuation2) {
        super(continuation2);
        this.widget = circleFolder4x4Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed; for example, label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.widget.renderByData(null, null, this);
    }
}
