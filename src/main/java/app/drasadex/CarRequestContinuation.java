/*
 * Carries one suspended onRequest call on a CarInfoWidget: on resumption invokeSuspend stores the
 * resumed value, sets the label's sign bit and calls onRequest again with a null first argument
 * and this object.
 */
package app.drasadex;

import io.belvinor.android.box.widget.car.CarInfoWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CarRequestContinuation extends ContinuationImpl {
    public Object result;
    public CarInfoWidget savedWidget;
    public int label;
    public int view;
    public final CarInfoWidget widget;

    public CarRequestContinuation(CarInfoWidget carInfoWidget, Continuation coroutineImpl) {
        super(coroutineImpl);
        this.widget = carInfoWidget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Keeping the low bits of label means that a label of 3 becomes 0x80000003.
        return this.widget.onRequest(null, this);
    }
}
