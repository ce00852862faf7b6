/*
 * Holds the suspended state of DigitalClockWidgetHandler.save. invokeSuspend records the resumed
 * value and calls save again with itself, so save continues from the saved label. Unlike the other
 * continuations, its constructor takes a ContinuationImpl as the caller.
 */
package app.widget7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DigitalClockUpdateCont extends ContinuationImpl {

    /**
     * Carries the handler across a suspension; nothing in this class sets it.
     */
    public DigitalClockWidgetHandler savedHandler;

    public Object result;

    public int label;

    public final DigitalClockWidgetHandler handler;

    public DigitalClockUpdateCont(DigitalClockWidgetHandler handler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.handler.save(this);
    }
}
