/*
 * Kotlin coroutine continuation for GenshinNoteWidget.viewForCommon; invokeSuspend saves the
 * resumed value, sets the label's top bit and re-enters viewForCommon with nulls, false and
 * itself. Its mutable fields offer slots for a widget, a GenshinAllaRia, a LinearLayout, two
 * StatsBinding values and an Iterator.
 */
package app.allaria.fetch;

import android.widget.LinearLayout;

import io.belvinor.android.box.data.GenshinAllaRia;
import io.belvinor.android.box.widget.genshin.GenshinNoteWidget;

import java.util.Iterator;

import app.viewbinding.StatsBinding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GenshinNoteViewContinuation extends ContinuationImpl {
    /**
     * Fixed at construction; this is the receiver of every re-entry from invokeSuspend.
     */
    public final GenshinNoteWidget widget;
    public Object result;
    public int label;
    public GenshinNoteWidget widget2;
    public GenshinAllaRia allaRia;
    public LinearLayout container;
    public StatsBinding notesFlow;
    public StatsBinding itemsFlow;
    public Iterator iterator;

    public GenshinNoteViewContinuation(GenshinNoteWidget widget, Continuation completion) {
        super(completion);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        int limit = this.label;
        // For example, a label of 2 becomes 0x80000002.
        this.label = limit | Integer.MIN_VALUE;
        return this.widget.viewForCommon(null, null, false, this);
    }
}
