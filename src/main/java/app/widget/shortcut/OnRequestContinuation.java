/*
 * Resumable frame for ShortcutWidget.onRequest: invokeSuspend records the outcome and calls
 * onRequest with null and itself.
 */
package app.widget.shortcut;

import io.belvinor.android.box.widget.shortcut.ShortcutWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OnRequestContinuation extends ContinuationImpl {

    public OnRequestContinuation(ShortcutWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    /**
     * Receiver for every re-entry, fixed once in the constructor.
     */
    public final ShortcutWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the frame as resumed before re-entering the suspending call
        coroutineState |= Integer.MIN_VALUE;
        return widget.onRequest(null, this);
    }

    /**
     * Bit 31 marks resumption, so a state of 2 reads -2147483646 afterwards.
     */
    public int coroutineState;

    public Object result;

    public ShortcutWidget shortcutWidget;
}
