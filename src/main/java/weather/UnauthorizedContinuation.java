/*
 * Holds state for a suspended BaseWeatherWidget.showUnauthorized call, with a widget, a
 * RemoteViews and an int slot. On resumption, invokeSuspend records the incoming value in result
 * and calls showUnauthorized again with null, 0 and this object as its continuation, so the call
 * can resume.
 */
package weather;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.weather.BaseWeatherWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UnauthorizedContinuation extends ContinuationImpl {
    public BaseWeatherWidget L$0;
    public RemoteViews L$1;
    public int I$0;
    public int label;
    public Object result;
    public final BaseWeatherWidget this$0;

    public UnauthorizedContinuation(BaseWeatherWidget baseWeatherWidget, Continuation continuation) {
        super(continuation);
        this.this$0 = baseWeatherWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.showUnauthorized(null, 0, this);
    }
}
