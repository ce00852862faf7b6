/*
 * Saves a suspended CommonShareMusic4x2Widget.onRenderContent call so it can continue later;
 * resuming re-enters onRenderContent with this object, whose fields hold the widget, render data
 * and RemoteViews kept across the suspension.
 */
package app.widget.bitmap;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.sharemusic.CommonShareMusic4x2Widget;

import app.widget8.WidgetRenderData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspend state for CommonShareMusic4x2Widget.onRenderContent.
public final class ShareMusic4x2RenderContinuation extends ContinuationImpl {
    public CommonShareMusic4x2Widget renderWidget;
    public WidgetRenderData renderState;
    public RemoteViews remoteViews;
    public Object result;
    public int resumeLabel;
    public final CommonShareMusic4x2Widget widget;

    public ShareMusic4x2RenderContinuation(CommonShareMusic4x2Widget commonShareMusic4x2Widget, Continuation continuation) {
        super(continuation);
        this.widget = commonShareMusic4x2Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume instead of a new call, e.g. label 2 becomes 2 | MIN_VALUE =
        // -2147483646.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.widget.onRenderContent(null, null, this);
    }
}
