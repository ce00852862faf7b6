/*
 * Holds the suspended state of DigitalClockWidgetHandler.update. invokeSuspend records the resumed
 * value and re-enters update with 0 and itself, so the call continues from the saved state.
 */
package app.widget7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DigitalClockModeCont extends ContinuationImpl {

    /**
     * An int carried across the suspension; it is never set here.
     */
    public int savedValue;

    public Object result;

    public int label;

    public final DigitalClockWidgetHandler handler;

    public DigitalClockModeCont(DigitalClockWidgetHandler handler, Continuation continuation2) {
        super(continuation2);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.handler.update(0, this);
    }
}
