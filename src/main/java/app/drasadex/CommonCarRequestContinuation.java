/*
 * Carries one suspended onRequest call on a CommonCarInfoWidget: on resumption invokeSuspend
 * stores the resumed value, flags label and calls onRequest again with a null first argument and
 * this object.
 */
package app.drasadex;

import io.belvinor.android.box.widget.car.CommonCarInfoWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommonCarRequestContinuation extends ContinuationImpl {
    public Object result;
    public CommonCarInfoWidget savedWidget;
    public int label;
    public int view;
    public final CommonCarInfoWidget widget;

    public CommonCarRequestContinuation(CommonCarInfoWidget commonCarInfoWidget, Continuation coroutineImpl) {
        super(coroutineImpl);
        this.widget = commonCarInfoWidget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps the low bits, so label 2 becomes 0x80000002 and can never match a plain step
        // number.
        this.label |= Integer.MIN_VALUE;
        return this.widget.onRequest(null, this);
    }
}
