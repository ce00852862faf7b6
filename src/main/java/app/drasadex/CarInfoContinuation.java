/*
 * Carries one suspended fawVwGetInfo call on a CarInfoWidget: on resumption invokeSuspend records
 * the value it was resumed with, flags the label and calls fawVwGetInfo again, passing this same
 * object as the continuation.
 */
package app.drasadex;

import io.belvinor.android.box.widget.car.CarInfoWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CarInfoContinuation extends ContinuationImpl {
    public CarInfoWidget savedWidget;
    public Object result;
    public int label;
    public final CarInfoWidget widget;

    public CarInfoContinuation(CarInfoWidget carInfoWidget, Continuation coroutineImpl) {
        super(coroutineImpl);
        this.widget = carInfoWidget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the low bits and makes the label negative, which no plain
        // step number can be; e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.widget.fawVwGetInfo(this);
    }
}
