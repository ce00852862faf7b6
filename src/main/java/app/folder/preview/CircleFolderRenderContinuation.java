/*
 * Saved frame for CircleFolder4x4Widget.renderFolder. It keeps the folder widget data, a second
 * widget reference and two RemoteViews across suspensions, so renderFolder can pick up its work
 * again when this frame is resumed.
 */
package app.folder.preview;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.folder.CircleFolder4x4Widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.widget.data.CircleFolderWidgetData;

public final class CircleFolderRenderContinuation extends ContinuationImpl {
    public CircleFolderWidgetData widgetData;
    public CircleFolder4x4Widget savedWidget;
    public RemoteViews remoteViews;
    public RemoteViews savedViews;
    public int label;
    public Object result;
    public final CircleFolder4x4Widget widget;

    public CircleFolderRenderContinuation(CircleFolder4x4Widget circleFolder4x4Widget, Continuation continuation2) {
        super(continuation2);
        this.widget = circleFolder4x4Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a first call; for example, label 3 becomes
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.widget.renderFolder(null, null, this);
    }
}
