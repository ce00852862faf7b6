/*
 * Holds the locals of BasePhotoWidget.onRender while it is suspended. On resume it records the
 * result and calls onRender again with itself, so the render continues from the saved state.
 */
package app.preview.style;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.photo.BasePhotoWidget;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.widget.data.CountWidgetData;

public final class BasePhotoRenderCont
        extends ContinuationImpl
{
    public Object savedValue;
    public BasePhotoWidget widgetRef;
    public RemoteViews remoteViews;
    public CountWidgetData renderState;
    public int pendingIndex;
    public Object result;
    public int suspendState;
    public final BasePhotoWidget widget;
    public BasePhotoRenderCont(BasePhotoWidget basePhotoWidget, Continuation $completion)
    {
        super($completion);
        this.widget = basePhotoWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits intact. onRender is re-entered with null and
        // zero arguments, so on resume only these saved fields carry earlier values.
        this.suspendState |= Integer.MIN_VALUE;
        return this.widget.onRender(null, 0, this);
    }
}
