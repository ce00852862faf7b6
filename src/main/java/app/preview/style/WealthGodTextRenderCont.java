/*
 * Continuation for WealthGodWidget.render. On resume it keeps the result and the RemoteViews, then
 * calls render again with null and zero arguments plus itself.
 */
package app.preview.style;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.photo.WealthGodWidget;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WealthGodTextRenderCont
        extends ContinuationImpl
{
    public Object result;
    public final WealthGodWidget widget;
public int suspendState;
    public RemoteViews remoteViews;
public WealthGodTextRenderCont(WealthGodWidget wealthGodWidget, Continuation completion)
    {
        super(completion);
        this.widget = wealthGodWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // The sign bit is added on top of the existing state bits.
        this.suspendState |= Integer.MIN_VALUE;
        return this.widget.render(null, 0, this);
    }
}
