/*
 * Frame for StandbyKeyboardCatWidget.render. On resume it saves the delivered value, marks bit 31
 * of coroutineState and calls render with nulls and itself; the constructor's completion gets the
 * final value.
 */
package app.widget.standby;

import android.util.Size;
import android.widget.RemoteViews;

import io.belvinor.android.box.widget.standby.StandbyKeyboardCatWidget;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class KeyboardCatRenderContinuation extends ContinuationImpl {

    public KeyboardCatRenderContinuation(StandbyKeyboardCatWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    public final StandbyKeyboardCatWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the frame as resumed before re-entering the suspending call
        coroutineState |= Integer.MIN_VALUE;
        return widget.render(null, null, this);
    }

    /**
     * For example, a state of 1 reads -2147483647 once flagged, and still keeps 1 in the low bits.
     */
    public int coroutineState;

    public Object result;

    public StandbyKeyboardCatWidget standbyKeyboardCatWidget;

    public RemoteViews remoteViews;

    public Size size;

    /**
     * Separate from remoteViews; both start null.
     */
    public RemoteViews contentViews;

    public Iterator iterator;
}
