/*
 * Carries one suspended fawVwGetInfo call on a CommonCarInfoWidget: on resumption invokeSuspend
 * stores the resumed value, flags label and calls fawVwGetInfo again with this object.
 */
package app.drasadex;

import io.belvinor.android.box.widget.car.CommonCarInfoWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommonFawvwInfoContinuation extends ContinuationImpl {
    public CommonCarInfoWidget savedWidget;
    public Object result;
    public int label;
    public final CommonCarInfoWidget widget;

    public CommonFawvwInfoContinuation(CommonCarInfoWidget commonCarInfoWidget, Continuation coroutineImpl) {
        super(coroutineImpl);
        this.widget = commonCarInfoWidget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit makes label negative, which no plain step number can be; e.g. 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.widget.fawVwGetInfo(this);
    }
}
