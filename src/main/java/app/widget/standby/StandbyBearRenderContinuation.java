/*
 * Resume frame for StandbyBearWidget.render: invokeSuspend keeps the outcome and re-enters render
 * with null arguments and this frame.
 */
package app.widget.standby;

import android.util.Size;
import android.widget.RemoteViews;

import io.belvinor.android.box.widget.standby.StandbyBearWidget;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StandbyBearRenderContinuation extends ContinuationImpl {

    /**
     * completion is the caller's frame; ContinuationImpl resumes it with render's final value and
     * reuses its context.
     */
    public StandbyBearRenderContinuation(StandbyBearWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    public final StandbyBearWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the frame as resumed before re-entering the suspending call
        coroutineState |= Integer.MIN_VALUE;
        return widget.render(null, null, this);
    }

    /**
     * Bit 31 flags resumption, so a state of 2 becomes -2147483646.
     */
    public int coroutineState;

    public Object result;

    public StandbyBearWidget standbyBearWidget;

    public RemoteViews remoteViews;

    public Size size;

    public RemoteViews contentViews;

    public Iterator iterator;
}
