/*
 * Carries VipBasePhotoWidget.onRender's locals across suspension. On resume, invokeSuspend stores
 * the result and hands this object back to onRender together with null and zero arguments.
 */
package app.preview.style;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.photo.VipBasePhotoWidget;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.widget.data.PhotoWidgetData;

public final class VipPhotoRenderCont
        extends ContinuationImpl
{
    public final VipBasePhotoWidget widget;
    public VipBasePhotoWidget widgetRef;

    public RemoteViews remoteViews;

    public RemoteViews overlay;
    public int pendingIndex;
    public Object result;
    public PhotoWidgetData renderState;

    public String text;
    public int suspendState;


    public VipPhotoRenderCont(VipBasePhotoWidget widget, Continuation $completion)
    {
        super($completion);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit. Whatever step value the lower bits
        // already hold is kept for the next onRender call.
        this.suspendState |= Integer.MIN_VALUE;
        return this.widget.onRender(null, 0, null, null, this);
    }
}
