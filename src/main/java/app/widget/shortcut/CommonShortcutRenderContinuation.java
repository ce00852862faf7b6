/*
 * Suspension frame for CommonShortcutWidget.onRender, whose call takes six arguments. Each resume
 * saves the incoming value and re-enters onRender with nulls, 0, false and this frame, then
 * returns whatever onRender returns.
 */
package app.widget.shortcut;

import android.widget.RemoteViews;

import app.widget.data.WidgetEditState;

import io.belvinor.android.box.widget.shortcut.CommonShortcutWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommonShortcutRenderContinuation extends ContinuationImpl {

    /**
     * completion is the caller's continuation, and the final onRender value is passed on to it.
     */
    public CommonShortcutRenderContinuation(CommonShortcutWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    public final CommonShortcutWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the frame as resumed before re-entering the suspending call
        coroutineState |= Integer.MIN_VALUE;
        return widget.onRender(null, 0, null, null, false, this);
    }

    public int coroutineState;

    public Object result;

    public int pageIndex;

    public CommonShortcutWidget shortcutWidget;

    public WidgetEditState shortcutState;

    public RemoteViews remoteViews;
}
