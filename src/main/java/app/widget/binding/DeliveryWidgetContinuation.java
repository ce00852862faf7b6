/*
 * Carries the suspended state of CommonDelivery4x2Widget.queryWidgetData, namely a widget slot,
 * the resumed result and the flags word. invokeSuspend stores the result, sets the resumption bit
 * and calls queryWidgetData again.
 */
package app.widget.binding;

import io.belvinor.android.box.widget.delivery.CommonDelivery4x2Widget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeliveryWidgetContinuation extends ContinuationImpl {
    public CommonDelivery4x2Widget widgetRef;
    public Object result;
    public final CommonDelivery4x2Widget widget;
    public int suspendState;

    public DeliveryWidgetContinuation(CommonDelivery4x2Widget commonDelivery4x2Widget, Continuation continuation) {
        super(continuation);
        this.widget = commonDelivery4x2Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the resumed result, flag the state as resumed and re-enter the suspending function
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        // The integer argument is passed as 0 on every resume, whatever value the first call used.
        return this.widget.queryWidgetData(0, this);
    }
}
