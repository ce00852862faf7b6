package app.drasadex;

import io.belvinor.android.box.widget.car.CommonCarInfoWidget;

import o0o0O0OO.o0O0000O_2;

import o0o0O0o.o0O00o0_2;

/**
 * Holds the suspended state of CommonCarInfoWidget.saicVwGetInfo between resumptions.
 */
public final class CommonSaicInfoContinuation extends o0O00o0_2 {
    public CommonCarInfoWidget savedWidget;
    public Object result;
    public int label;
    public final CommonCarInfoWidget widget;

    public CommonSaicInfoContinuation(CommonCarInfoWidget commonCarInfoWidget, o0O0000O_2 coroutineImpl) {
        super(coroutineImpl);
        this.widget = commonCarInfoWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells saicVwGetInfo that this frame is being resumed, so it must not
        // allocate another.
        this.label |= Integer.MIN_VALUE;
        return this.widget.saicVwGetInfo(this);
    }
}
