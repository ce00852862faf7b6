/*
 * Coroutine body that renders a preview of the 4x2 sign widget into the given RemoteViews from the
 * settings activity's current view-model values. It reads style, title, refresh count, selected
 * index, start time and duration from their holders at run time, packs them with the widget id
 * into a ZalbeNiaDbData, and hands that to the widget's render. The body never suspends.
 */
package sign.compose;

import android.widget.RemoteViews;

import io.belvinor.android.box.ui.sign.SignSettingActivity;
import io.belvinor.android.box.widget.sign.CommonSign4x2Widget;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.widget.data.ZalbeNiaDbData;

public final class ZalbeNiaRefresh extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CommonSign4x2Widget widget;

    public final RemoteViews views;

    public final int widgetId;

    public final SignSettingActivity activity;

    public ZalbeNiaRefresh(CommonSign4x2Widget widget, RemoteViews views, int widgetId, SignSettingActivity activity, Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.widget = widget;
        this.views = views;
        this.widgetId = widgetId;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ZalbeNiaRefresh(this.widget, this.views, this.widgetId, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A fresh instance is created on each call so every run gets its own continuation, and
        // invoke runs it to the end and always returns Unit, discarding the body's result.
        ZalbeNiaRefresh zalbeNiaRefresh = (ZalbeNiaRefresh) create((CoroutineScope) object, (Continuation) object2);
        Unit unitValue = Unit.INSTANCE;
        zalbeNiaRefresh.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        SignSettingActivity signSettingActivity = this.activity;
        // All six values are read at the moment the body runs, so later changes in the view model
        // need another run to show.
        int styleId = (((Number) signSettingActivity.getViewModel().getStyleHolder().getValue()).intValue());
        String title = (String) signSettingActivity.getViewModel().getTitleHolder().getValue();
        int refreshCount = (((Number) signSettingActivity.getViewModel().getRefreshCountHolder().getValue()).intValue());
        int selected = (((Number) signSettingActivity.getViewModel().getSelectedIndexHolder().getValue()).intValue());
        long startDate = (((Number) signSettingActivity.getViewModel().getTimeHolder().getValue()).longValue());
        long duration = (((Number) signSettingActivity.getViewModel().getDurationHolder().getValue()).longValue());
        // Id 0 and empty family, type and name: the four leading fields keep their defaults, as in
        // WidgetRenderer for the 2x2 widget.
        ZalbeNiaDbData widgetData = new ZalbeNiaDbData(0, "", "", "", widgetId, styleId, title, refreshCount, selected, startDate, duration);
        this.widget.render(this.views, 0, widgetData);
        return Unit.INSTANCE;
    }
}
