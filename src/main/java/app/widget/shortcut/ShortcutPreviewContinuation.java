/*
 * Frame for CommonShortcutWidget.onRequestPreview; on resume it stores the outcome and re-enters
 * onRequestPreview with two nulls and this frame, returning that call's value to ContinuationImpl.
 */
package app.widget.shortcut;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.shortcut.CommonShortcutWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ShortcutPreviewContinuation extends ContinuationImpl {

    public ShortcutPreviewContinuation(CommonShortcutWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    public final CommonShortcutWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the frame as resumed before re-entering the suspending call
        coroutineState |= Integer.MIN_VALUE;
        return widget.onRequestPreview(null, null, this);
    }

    public int coroutineState;

    public Object result;

    /**
     * A boxed Integer, so it can be null; nothing in this class assigns it, so it starts null.
     */
    public Integer shortcutId;

    public CommonShortcutWidget shortcutWidget;

    public RemoteViews remoteViews;
}
