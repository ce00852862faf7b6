/*
 * Keeps a suspended CommonShareMusic2x2Widget.onRenderContent call alive between steps; each
 * resume re-enters onRenderContent with this object, whose fields hold the values saved before it
 * suspended.
 */
package app.widget.bitmap;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.sharemusic.CommonShareMusic2x2Widget;

import app.widget8.WidgetRenderData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspend state for CommonShareMusic2x2Widget.onRenderContent.
public final class ShareMusic2x2RenderContinuation extends ContinuationImpl {
    public CommonShareMusic2x2Widget renderWidget;
    public WidgetRenderData renderState;
    public RemoteViews remoteViews;
    public Object result;
    public int resumeLabel;
    public final CommonShareMusic2x2Widget widget;

    public ShareMusic2x2RenderContinuation(CommonShareMusic2x2Widget commonShareMusic2x2Widget, Continuation continuation) {
        // The caller's continuation, which receives the final result.
        super(continuation);
        this.widget = commonShareMusic2x2Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, not a fresh call; label 1 becomes 1 | MIN_VALUE =
        // -2147483647.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.widget.onRenderContent(null, null, this);
    }
}
