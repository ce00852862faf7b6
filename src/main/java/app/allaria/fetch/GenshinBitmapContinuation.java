/*
 * Kotlin coroutine continuation for GenshinWidget.createBitmapFromData; on resume, invokeSuspend
 * records the result, marks the label and calls that method again, passing three nulls, false and
 * itself.
 */
package app.allaria.fetch;

import io.belvinor.android.box.widget.genshin.GenshinWidget;

import app.explore3.ImageUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GenshinBitmapContinuation extends ContinuationImpl {
    public final GenshinWidget widget;
    public Object result;
    public int label;
    public GenshinWidget collector;
    public ImageUtils lookup;

    public GenshinBitmapContinuation(GenshinWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        int limit = this.label;
        // The low bits of any label survive this; for example 2 becomes 0x80000002.
        this.label = limit | Integer.MIN_VALUE;
        return this.widget.createBitmapFromData(null, null, null, false, this);
    }
}
