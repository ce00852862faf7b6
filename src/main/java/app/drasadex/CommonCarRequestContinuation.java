package app.drasadex;

import io.belvinor.android.box.widget.car.CommonCarInfoWidget;

import o0o0O0OO.o0O0000O_2;

import o0o0O0o.o0O00o0_2;

/**
 * Holds the suspended state of CommonCarInfoWidget.onRequest; view keeps an int across suspension.
 */
public final class CommonCarRequestContinuation extends o0O00o0_2 {
    public Object result;
    public CommonCarInfoWidget savedWidget;
    public int label;
    public int view;
    public final CommonCarInfoWidget widget;

    public CommonCarRequestContinuation(CommonCarInfoWidget commonCarInfoWidget, o0O0000O_2 coroutineImpl) {
        super(coroutineImpl);
        this.widget = commonCarInfoWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags resumption, so onRequest continues from label instead of starting a
        // new call.
        this.label |= Integer.MIN_VALUE;
        return this.widget.onRequest(null, this);
    }
}
