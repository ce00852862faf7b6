/*
 * Holds the suspended state of Painting4x2Widget.onRenderContent, including two LayoutBinding
 * loaders, the painting data, image view, RemoteViews and render data. Resuming stores the awaited
 * value in result and re-enters onRenderContent with this object.
 */
package app.widget.painting;

import android.widget.ImageView;
import android.widget.RemoteViews;

import io.belvinor.android.box.data.PaintingResponse;
import io.belvinor.android.box.widget.painting.Painting4x2Widget;

import app.widget8.WidgetRenderData;

import app.databinding.LayoutBinding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspend state for Painting4x2Widget.onRenderContent.
public final class Painting4x2RenderContinuation extends ContinuationImpl {
    public ImageView imageView;
    public LayoutBinding primaryLoader;
    public PaintingResponse paintingData;
    public Painting4x2Widget renderWidget;
    public WidgetRenderData renderState;
    public RemoteViews remoteViews;
    public Object result;
    public int resumeLabel;
    public LayoutBinding secondaryLoader;
    public final Painting4x2Widget widget;

    public Painting4x2RenderContinuation(Painting4x2Widget painting4x2Widget, Continuation continuation) {
        super(continuation);
        this.widget = painting4x2Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call, e.g. label 3 becomes 3 | MIN_VALUE
        // = -2147483645.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.widget.onRenderContent(null, null, this);
    }
}
