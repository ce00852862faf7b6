/*
 * Saved frame for CircleFolder4x4Widget.renderPreview. It keeps the widget, a RemoteViews being
 * built, the label and the last result, and resuming it re-enters renderPreview with this frame.
 */
package app.folder.preview;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.folder.CircleFolder4x4Widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CircleFolderPreviewContinuation extends ContinuationImpl {
    public final CircleFolder4x4Widget widget;
    public Object result;
    public int label;
    public RemoteViews remoteViews;

    public CircleFolderPreviewContinuation(CircleFolder4x4Widget circleFolder4x4Widget, Continuation continuation2) {
        super(continuation2);
        this.widget = circleFolder4x4Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.widget.renderPreview(null, this);
    }
}
