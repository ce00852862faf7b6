/*
 * Carries the suspended state of StandbyViewModel.addWidget: its last result, its label, and the
 * context and item locals kept across a suspension. On resumption, invokeSuspend records the
 * result and re-enters addWidget with this object, passing null, null and false for the other
 * arguments.
 */
package standby;

import android.content.Context;

import io.belvinor.android.box.data.ExploreItemData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExploreItemContinuation extends ContinuationImpl {

    public final StandbyViewModel outer;

    public Object result;
    public Context context;

    public ExploreItemData item;
    public int label;

    public ExploreItemContinuation(StandbyViewModel viewModel, ContinuationImpl p1) {
        super(p1);
        this.outer = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // Marks the call as a resumption of the suspended function.
        this.label |= 0x80000000;
        return this.outer.addWidget(null, null, false, this);
    }
}
