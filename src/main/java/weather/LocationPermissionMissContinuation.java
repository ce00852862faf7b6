/*
 * Holds state for a suspended BaseWeatherWidget.showLocationPermissionMiss call. On resumption,
 * invokeSuspend records the incoming value in result and calls showLocationPermissionMiss again
 * with null, 0, null, false and this object as its continuation. I$0 is a boxed Integer, so unlike
 * the int slots it can hold null.
 */
package weather;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.weather.BaseWeatherWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LocationPermissionMissContinuation extends ContinuationImpl {
    public Integer I$0;
    public BaseWeatherWidget L$0;
    public RemoteViews L$1;
    public int I$1;
    public int label;
    public Object result;
    public final BaseWeatherWidget this$0;

    public LocationPermissionMissContinuation(BaseWeatherWidget baseWeatherWidget, Continuation continuation) {
        super(continuation);
        this$0 = baseWeatherWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.showLocationPermissionMiss(null, 0, null, false, this);
    }
}
