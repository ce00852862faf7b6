/*
 * Saved suspension frame for MiuiShortcut2x2ToolWidget.onRenderContent. When ContinuationImpl
 * resumes it, invokeSuspend records the outcome and re-enters onRenderContent with null arguments
 * and this frame as its continuation. The constructor's completion is the caller's continuation,
 * which receives the final value.
 */
package app.widget.miui;

import android.widget.RemoteViews;

import app.widget.data.ShortcutToolDbData;

import app.widget8.WidgetRenderData;

import io.belvinor.android.box.widget.shortcut.miui.MiuiShortcut2x2ToolWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MiuiShortcutRenderContinuation extends ContinuationImpl {

    public MiuiShortcutRenderContinuation(MiuiShortcut2x2ToolWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    public final MiuiShortcut2x2ToolWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the frame as resumed before re-entering the suspending call
        coroutineState |= Integer.MIN_VALUE;
        return widget.onRenderContent(null, null, this);
    }

    /**
     * The low bits hold the resume point and bit 31 marks resumption, so a state of 1 becomes
     * -2147483647 after invokeSuspend.
     */
    public int coroutineState;

    public Object result;

    public WidgetRenderData dataSource;

    public MiuiShortcut2x2ToolWidget miuiWidget;

    public RemoteViews remoteViews;

    public ShortcutToolDbData renderState;
}
