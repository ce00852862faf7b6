package app.drasadex;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.car.CommonCarInfoWidget;

import o0o0O0OO.o0O0000O_2;

import o0o0O0o.o0O00o0_2;

/**
 * Holds the suspended state of CommonCarInfoWidget.loadCarUrl; view keeps the RemoteViews across
 * suspension.
 */
public final class CommonCarUrlContinuation extends o0O00o0_2 {
    public RemoteViews view;
    public Object result;
    public int label;
    public final CommonCarInfoWidget widget;

    public CommonCarUrlContinuation(CommonCarInfoWidget commonCarInfoWidget, o0O0000O_2 coroutineImpl) {
        super(coroutineImpl);
        this.widget = commonCarInfoWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because on resumption loadCarUrl reads its state from this
        // frame, not from parameters.
        return this.widget.loadCarUrl(null, null, this);
    }
}
