/*
 * Continuation for WealthGodWidget.onRenderContent. It keeps the render state and RemoteViews
 * between suspensions and, on resume, re-enters onRenderContent with itself after storing the
 * result.
 */
package app.preview.style;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.photo.WealthGodWidget;

import app.widget8.WidgetRenderData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WealthGodRenderCont
        extends ContinuationImpl
{
    public WealthGodWidget widgetRef;
    public Object result;
    public final WealthGodWidget widget;
public int suspendState;
    public WidgetRenderData renderState;

    public RemoteViews remoteViews;
    public WealthGodRenderCont(WealthGodWidget wealthGodWidget, Continuation $completion)
    {
        super($completion);
        this.widget = wealthGodWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // Sets the high bit of suspendState without clearing the lower bits that hold progress.
        this.suspendState |= Integer.MIN_VALUE;
        return this.widget.onRenderContent(null, null, this);
    }
}
