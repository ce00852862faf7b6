/*
 * Suspension frame for StandbyCapybaraWidget.render: invokeSuspend stores the resumed value and
 * re-enters render with two nulls and this frame. The iterator, size and view slots start null and
 * are not set in this class.
 */
package app.widget.standby;

import android.util.Size;
import android.widget.RemoteViews;

import io.belvinor.android.box.widget.standby.StandbyCapybaraWidget;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CapybaraRenderContinuation extends ContinuationImpl {

    public CapybaraRenderContinuation(StandbyCapybaraWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    public final StandbyCapybaraWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the frame as resumed before re-entering the suspending call
        coroutineState |= Integer.MIN_VALUE;
        return widget.render(null, null, this);
    }

    /**
     * The low bits hold the resume point and bit 31 holds the resumed flag, so 4 becomes
     * -2147483644.
     */
    public int coroutineState;

    public Object result;

    public StandbyCapybaraWidget standbyCapybaraWidget;

    public RemoteViews remoteViews;

    public Size size;

    public RemoteViews contentViews;

    public Iterator iterator;
}
