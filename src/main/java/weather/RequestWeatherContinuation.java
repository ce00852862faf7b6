/*
 * Holds state for a suspended BaseWeatherWidget.onRequest call, with three object slots alongside
 * label and result. On resumption, invokeSuspend records the incoming value in result and calls
 * onRequest again with null and this object as its continuation, so the call can resume from its
 * saved state.
 */
package weather;

import io.belvinor.android.box.widget.weather.BaseWeatherWidget;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RequestWeatherContinuation extends ContinuationImpl {
    public BaseWeatherWidget L$0;
    public Serializable L$1;
    public String L$2;
    public int label;
    public Object result;
    public final BaseWeatherWidget this$0;

    public RequestWeatherContinuation(BaseWeatherWidget baseWeatherWidget, Continuation continuation) {
        super(continuation);
        this.this$0 = baseWeatherWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onRequest(null, this);
    }
}
