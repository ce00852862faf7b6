/*
 * Resumable frame for StandbyJinWidget.render; every invokeSuspend saves the outcome and calls
 * render again with null arguments and itself, returning either its result or the suspension
 * marker.
 */
package app.widget.standby;

import android.util.Size;
import android.widget.RemoteViews;

import io.belvinor.android.box.widget.standby.StandbyJinWidget;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class JinRenderContinuation extends ContinuationImpl {

    public JinRenderContinuation(StandbyJinWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    public final StandbyJinWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the frame as resumed before re-entering the suspending call
        coroutineState |= Integer.MIN_VALUE;
        return widget.render(null, null, this);
    }

    public int coroutineState;

    /**
     * Delivered through resumeWith, and may carry a failure instead of a value.
     */
    public Object result;

    public StandbyJinWidget standbyJinWidget;

    public RemoteViews remoteViews;

    public Size size;

    public RemoteViews contentViews;

    /**
     * Null at construction, and nothing in this class assigns it.
     */
    public Iterator iterator;
}
