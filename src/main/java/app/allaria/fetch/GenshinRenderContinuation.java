/*
 * Kotlin coroutine continuation for GenshinWidget.render; on resume it stores the result, sets the
 * label's top bit and calls render again with null, 0 and false placeholders plus itself.
 */
package app.allaria.fetch;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.genshin.GenshinWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GenshinRenderContinuation extends ContinuationImpl {
    public final GenshinWidget widget;
    public Object result;
    public int label;
    public RemoteViews remoteViews;
    public int width;

    public GenshinRenderContinuation(GenshinWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        int limit = this.label;
        // Example: a label of 3 becomes 0x80000003; the low bits are unchanged.
        this.label = limit | Integer.MIN_VALUE;
        return this.widget.render(null, null, 0, null, false, this);
    }
}
