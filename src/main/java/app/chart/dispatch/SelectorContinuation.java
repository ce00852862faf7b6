/*
 * Keeps AppSelectorState.loadApps's progress across a suspension. When resumed it saves the result
 * and re-enters loadApps with itself, so that method can pick up from its saved fields instead of
 * starting a new call.
 */
package app.chart.dispatch;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectorContinuation extends ContinuationImpl {
    public Object result;
    public AppSelectorState selectorState;
    public List apps;
    public int labelBits;
    public final AppSelectorState this$0;

    public SelectorContinuation(AppSelectorState appSelectorState, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.this$0 = appSelectorState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit marks this call as a resumption
		this.labelBits |= Integer.MIN_VALUE;
		// The null first argument is passed on each resumption; the data comes from this
		// continuation's fields.
		return this.this$0.loadApps(null, this);
    }
}
