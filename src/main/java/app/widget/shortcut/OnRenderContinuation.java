/*
 * Frame for ShortcutWidget.onRender; each resume saves the delivered value and re-enters onRender
 * with null, 0, null and this frame.
 */
package app.widget.shortcut;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.shortcut.ShortcutWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OnRenderContinuation extends ContinuationImpl {

    public OnRenderContinuation(ShortcutWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    public final ShortcutWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the frame as resumed before re-entering the suspending call
        coroutineState |= Integer.MIN_VALUE;
        return widget.onRender(null, 0, null, this);
    }

    public int coroutineState;

    /**
     * Holds the resumed outcome, which can be a wrapped failure, before onRender is re-entered.
     */
    public Object result;

    /**
     * Defaults to 0 and is not written in this class.
     */
    public int pageIndex;

    public ShortcutWidget shortcutWidget;

    public RemoteViews remoteViews;
}
