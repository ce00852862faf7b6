package app.drasadex;

import io.belvinor.android.box.widget.car.CarInfoWidget;

import o0o0O0OO.o0O0000O_2;

import o0o0O0o.o0O00o0_2;

/**
 * Holds the suspended state of CarInfoWidget.fawVwGetInfo between resumptions; savedWidget and
 * label survive each suspension.
 */
public final class CarInfoContinuation extends o0O00o0_2 {
    public CarInfoWidget savedWidget;
    public Object result;
    public int label;
    public final CarInfoWidget widget;

    public CarInfoContinuation(CarInfoWidget carInfoWidget, o0O0000O_2 coroutineImpl) {
        super(coroutineImpl);
        this.widget = carInfoWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so fawVwGetInfo reuses this frame
        // instead of creating one.
        this.label |= Integer.MIN_VALUE;
        return this.widget.fawVwGetInfo(this);
    }
}
