/*
 * Holds the suspended state of Painting2x2Widget.onRenderContent: the painting data, binding,
 * image view, RemoteViews and render data that must outlast each suspension. Resuming stores the
 * awaited value in result and re-enters onRenderContent with this object.
 */
package app.widget.painting;

import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.data.PaintingResponse;
import io.belvinor.android.box.widget.painting.Painting2x2Widget;

import app.widget8.WidgetRenderData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspend state for Painting2x2Widget.onRenderContent.
public final class Painting2x2RenderContinuation extends ContinuationImpl {
    public ViewBinding binding;
    public ImageView imageView;
    public PaintingResponse paintingData;
    public Painting2x2Widget renderWidget;
    public WidgetRenderData renderState;
    public RemoteViews remoteViews;
    public Object result;
    public int resumeLabel;
    public final Painting2x2Widget widget;

    public Painting2x2RenderContinuation(Painting2x2Widget painting2x2Widget, Continuation continuation) {
        super(continuation);
        this.widget = painting2x2Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call, e.g. label 2 becomes 2 | MIN_VALUE
        // = -2147483646.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.widget.onRenderContent(null, null, this);
    }
}
