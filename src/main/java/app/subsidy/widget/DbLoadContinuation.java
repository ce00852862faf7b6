/*
 * Holds the state of a suspended SubsidyViewModel.saveWidget call as a coroutine continuation. Its
 * fields keep the view model, the database handle, the resumed result and progress flags across a
 * suspension.
 */
package app.subsidy.widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import io.belvinor.android.box.db.AppDb;

public final class DbLoadContinuation extends ContinuationImpl {
    public Object result;
    public SubsidyViewModel state;
    public AppDb db;
    public int flags;
    public final SubsidyViewModel host;
    public DbLoadContinuation(SubsidyViewModel host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // Stores the resumed value and sets the sign bit of flags, then re-enters saveWidget with
        // this same object, so that call reads its saved state from these fields.
        flags |= Integer.MIN_VALUE;
        return host.saveWidget(this);
    }
}
