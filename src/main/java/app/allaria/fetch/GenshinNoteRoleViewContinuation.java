/*
 * Kotlin coroutine continuation for GenshinNoteWidget.createRoleView: on resume, invokeSuspend
 * stores the outcome, marks the label and calls createRoleView again with null and this object as
 * its continuation.
 */
package app.allaria.fetch;

import android.widget.ImageView;

import io.belvinor.android.box.widget.genshin.GenshinNoteWidget;

import app.viewbinding.GenshinRoleBinding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GenshinNoteRoleViewContinuation extends ContinuationImpl {
    public final GenshinNoteWidget widget;
    public Object result;
    public int label;
    public GenshinRoleBinding collector;
    public ImageView imageView;

    public GenshinNoteRoleViewContinuation(GenshinNoteWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        int limit = this.label;
        // Setting the sign bit leaves the low bits unchanged; a label of 1 becomes 0x80000001,
        // which is negative.
        this.label = limit | Integer.MIN_VALUE;
        return this.widget.createRoleView(null, this);
    }
}
