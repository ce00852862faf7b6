/*
 * Holds the suspended state of Painting4x4Widget.onRenderContent: the binding, image view,
 * painting data, pending data, RemoteViews and render data that must outlast each suspension.
 * Resuming stores the awaited value in result and re-enters onRenderContent with this object.
 */
package app.widget.painting;

import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.data.PaintingResponse;
import io.belvinor.android.box.widget.painting.Painting4x4Widget;

import app.widget8.WidgetRenderData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspend state for Painting4x4Widget.onRenderContent.
public final class Painting4x4RenderContinuation extends ContinuationImpl {
    public ViewBinding binding;
    public ImageView imageView;
    public PaintingResponse paintingData;
    public Object pendingData;
    public Painting4x4Widget renderWidget;
    public WidgetRenderData renderState;
    public RemoteViews remoteViews;
    public Object result;
    public int resumeLabel;
    public final Painting4x4Widget widget;

    public Painting4x4RenderContinuation(Painting4x4Widget painting4x4Widget, Continuation continuation) {
        super(continuation);
        this.widget = painting4x4Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call, e.g. label 1 becomes 1 | MIN_VALUE
        // = -2147483647.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.widget.onRenderContent(null, null, this);
    }
}
