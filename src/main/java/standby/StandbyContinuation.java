/*
 * Carries the suspended state of VisibleItemCollector.updateVisibility: its result, its label, and
 * the owner and two boolean locals kept across a suspension. invokeSuspend records the result and
 * re-enters updateVisibility with this object and a null first argument.
 */
package standby;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StandbyContinuation extends ContinuationImpl {

    public final VisibleItemCollector outer;

    public VisibleItemCollector owner;
    public int label;

    public Object result;
    public boolean flagOne;
    public boolean flagTwo;

    public StandbyContinuation(VisibleItemCollector collector, Continuation p1) {
        super(p1);
        this.outer = collector;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // Marks the call as a resumption of the suspended function.
        this.label |= 0x80000000;
        return this.outer.updateVisibility(null, this);
    }
}
