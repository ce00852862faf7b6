/*
 * Carries one suspended onRender call on a CarInfoWidget: on resumption invokeSuspend records the
 * resumed value, flags the label and calls onRender again with this object as its continuation.
 */
package app.drasadex;

import android.widget.RemoteViews;

import io.belvinor.android.box.data.NormelioVehicleInfoData;
import io.belvinor.android.box.widget.car.CarInfoWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CarRenderContinuation extends ContinuationImpl {
    /**
     * The code shown here never writes these five fields; they are public so that code outside
     * this class can fill and read them.
     */
    public Object savedData;
    public CarInfoWidget savedWidget;
    public RemoteViews view;
    public NormelioVehicleInfoData vehicle;
    public int widgetId;
    public Object result;
    public int label;
    public final CarInfoWidget widget;

    public CarRenderContinuation(CarInfoWidget carInfoWidget, Continuation coroutineImpl) {
        super(coroutineImpl);
        this.widget = carInfoWidget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null and 0 arguments are placeholders; only this object carries state into the
        // repeated call.
        return this.widget.onRender(null, 0, null, this);
    }
}
