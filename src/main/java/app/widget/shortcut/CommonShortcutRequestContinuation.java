/*
 * Frame resumed for CommonShortcutWidget.onRequest: invokeSuspend keeps the outcome and calls
 * onRequest with null and this frame.
 */
package app.widget.shortcut;

import io.belvinor.android.box.widget.shortcut.CommonShortcutWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommonShortcutRequestContinuation extends ContinuationImpl {

    public CommonShortcutRequestContinuation(CommonShortcutWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    public final CommonShortcutWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the frame as resumed before re-entering the suspending call
        coroutineState |= Integer.MIN_VALUE;
        return widget.onRequest(null, this);
    }

    /**
     * The low bits hold the resume point and bit 31 is the resumed flag, so 1 turns into
     * -2147483647.
     */
    public int coroutineState;

    public Object result;

    /**
     * Never assigned in this class, so it starts null.
     */
    public CommonShortcutWidget shortcutWidget;
}
