/*
 * Carries one suspended requestTrailCanContinue call on a CarInfoWidget: on resumption
 * invokeSuspend stores the resumed value, sets the sign bit of label and calls
 * requestTrailCanContinue again with this object.
 */
package app.drasadex;

import io.belvinor.android.box.widget.car.CarInfoWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CarTrailContinuation extends ContinuationImpl {
    public CarInfoWidget savedWidget;
    public Object result;
    public int label;
    public final CarInfoWidget widget;

    public CarTrailContinuation(CarInfoWidget carInfoWidget, Continuation coroutineImpl) {
        super(coroutineImpl);
        this.widget = carInfoWidget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit makes label negative, which sets it apart from any non-negative step
        // number.
        this.label |= Integer.MIN_VALUE;
        return this.widget.requestTrailCanContinue(this);
    }
}
