package app.ui.weather;

import io.belvinor.android.box.ui.weather.WeatherActivity;

import app.result.UnitResult;

import app.coroutine.continuation.Continuation2;

import app.coroutine.internal.SuspendLambda;

import app.coroutine.result.ResultKt;

import app.coroutine.singletons.CoroutineSingletons;

public final class ExploreRefreshSuspend extends SuspendLambda implements ComposeFunctions.Callback1 {

    public final WeatherSettingViewModel viewState;
    public final WeatherActivity activity;

    public ExploreRefreshSuspend(WeatherActivity activity, WeatherSettingViewModel viewState, Continuation2 $completion) {
        super(1, $completion);
        this.viewState = viewState;
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(Continuation2 $completion) {
        WeatherSettingViewModel viewState = this.viewState;
        return new ExploreRefreshSuspend(this.activity, viewState, $completion);
    }

    @Override
    public final Object invoke(Object obj) {
        ExploreRefreshSuspend refresh = (ExploreRefreshSuspend) create((Continuation2) obj);
        UnitResult result = UnitResult.INSTANCE;
        refresh.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Passes widgetDataId as it is, even -1, to updateWidget.
        int widgetDataId = this.activity.widgetDataId;
        this.viewState.updateWidget(widgetDataId);
        return UnitResult.INSTANCE;
    }
}
