/*
 * Continuation used when VelroZa2x2Widget.onRender suspends. Each resume stores the result, flags
 * suspendState and calls onRender again with this object. The widget reference is kept in a final
 * field so the same widget is always re-entered.
 */
package app.preview.style;

import android.util.Size;
import android.widget.RemoteViews;

import io.belvinor.android.box.widget.photo.VelroZa2x2Widget;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.widget.data.PhotoWidgetData;

/**
 * Saved state of VelroZa2x2Widget.onRender across suspension points; fields hold locals between
 * resumes.
 */
public final class VelroZa2x2RenderCont
        extends ContinuationImpl
{
    public Size size;
    public RemoteViews remoteViews;
    public int pendingIndex;
    public Object result;
    public PhotoWidgetData renderState;
    public final VelroZa2x2Widget widget;
    public int suspendState;
    public boolean finished;
    public VelroZa2x2Widget widgetRef;

    public VelroZa2x2RenderCont(VelroZa2x2Widget widget, Continuation $completion)
    {
        super($completion);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // The sign bit is OR-ed in, so the step number in the lower bits survives. The null, zero
        // and false arguments mean no original inputs are passed again.
        this.suspendState |= Integer.MIN_VALUE;
        return this.widget.onRender(null, 0, null, false, this);
    }
}
