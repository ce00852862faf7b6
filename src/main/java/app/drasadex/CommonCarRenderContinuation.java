/*
 * Carries one suspended onRender call on a CommonCarInfoWidget: on resumption invokeSuspend stores
 * the resumed value, sets the sign bit of label and calls onRender again with this object as its
 * continuation.
 */
package app.drasadex;

import android.widget.RemoteViews;

import io.belvinor.android.box.data.NormelioVehicleInfoData;
import io.belvinor.android.box.widget.car.CommonCarInfoWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommonCarRenderContinuation extends ContinuationImpl {
    /**
     * The code shown here never writes these five fields; they are public so code outside this
     * class can set and read them between resumptions.
     */
    public Object savedData;
    public CommonCarInfoWidget savedWidget;
    public RemoteViews view;
    public NormelioVehicleInfoData vehicle;
    public int widgetId;
    public Object result;
    public int label;
    public final CommonCarInfoWidget widget;

    public CommonCarRenderContinuation(CommonCarInfoWidget commonCarInfoWidget, Continuation coroutineImpl) {
        super(coroutineImpl);
        this.widget = commonCarInfoWidget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null and 0 arguments are placeholders; this object is the only state passed in.
        return this.widget.onRender(null, 0, null, this);
    }
}
