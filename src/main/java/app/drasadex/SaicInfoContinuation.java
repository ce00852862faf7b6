package app.drasadex;

import io.belvinor.android.box.widget.car.CarInfoWidget;

import o0o0O0OO.o0O0000O_2;

import o0o0O0o.o0O00o0_2;

/**
 * Holds the suspended state of CarInfoWidget.saicVwGetInfo between resumptions.
 */
public final class SaicInfoContinuation extends o0O00o0_2 {
    public CarInfoWidget savedWidget;
    public Object result;
    public int label;
    public final CarInfoWidget widget;

    public SaicInfoContinuation(CarInfoWidget carInfoWidget, o0O0000O_2 coroutineImpl) {
        super(coroutineImpl);
        this.widget = carInfoWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells saicVwGetInfo that this frame is being resumed and must be reused.
        this.label |= Integer.MIN_VALUE;
        return this.widget.saicVwGetInfo(this);
    }
}
