/*
 * Carries one suspended loadCarUrl call on a CommonCarInfoWidget: on resumption invokeSuspend
 * stores the resumed value, flags label and calls loadCarUrl again with two null arguments and
 * this object.
 */
package app.drasadex;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.car.CommonCarInfoWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommonCarUrlContinuation extends ContinuationImpl {
    /**
     * This class never writes this field; it is public for code outside it.
     */
    public RemoteViews view;
    public Object result;
    public int label;
    public final CommonCarInfoWidget widget;

    public CommonCarUrlContinuation(CommonCarInfoWidget commonCarInfoWidget, Continuation coroutineImpl) {
        super(coroutineImpl);
        this.widget = commonCarInfoWidget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.widget.loadCarUrl(null, null, this);
    }
}
