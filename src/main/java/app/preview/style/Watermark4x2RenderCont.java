/*
 * Saved state for WatermarkPhoto4x2Widget.onRender while it waits on a suspending call. Each
 * resume records the result, sets the sign bit of suspendState and calls onRender again with this
 * object.
 */
package app.preview.style;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.photo.WatermarkPhoto4x2Widget;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.widget.data.WatermarkPhotoDBData;

public final class Watermark4x2RenderCont
        extends ContinuationImpl
{
    public int pendingIndex;
    public RemoteViews remoteViews;
    public boolean flag;
    public Object result;
    public WatermarkPhoto4x2Widget widgetRef;
    public final WatermarkPhoto4x2Widget widget;
    public int suspendState;
    public WatermarkPhotoDBData renderState;

    public Watermark4x2RenderCont(WatermarkPhoto4x2Widget watermarkPhoto4x2Widget, Continuation $completion)
    {
        super($completion);
        this.widget = watermarkPhoto4x2Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        // Only this continuation carries state back into onRender. The null, zero and false values
        // stand for no real inputs.
        return this.widget.onRender(null, 0, null, null, false, this);
    }
}
