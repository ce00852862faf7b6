/*
 * A suspend lambda that reads the activity's widget data id and asks the view model to update the
 * widget with that id. Unlike the insert variant, invoke throws away the body's result and always
 * returns Unit.
 */
package app.ui.weather;

import io.belvinor.android.box.ui.weather.WeatherActivity;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class ExploreRefreshSuspend extends SuspendLambda implements Function1<Object, Object> {

    public final WeatherSettingViewModel viewState;
    public final WeatherActivity activity;

    public ExploreRefreshSuspend(WeatherActivity activity, WeatherSettingViewModel viewState, Continuation $completion) {
        super(1, $completion);
        this.viewState = viewState;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation $completion) {
        // create copies the captured activity and view model into a new instance bound to the
        // given continuation, so each invoke runs on its own object.
        WeatherSettingViewModel viewState = this.viewState;
        return new ExploreRefreshSuspend(this.activity, viewState, $completion);
    }

    @Override
    public final Object invoke(Object obj) {
        ExploreRefreshSuspend refresh = (ExploreRefreshSuspend) create((Continuation) obj);
        Unit result = Unit.INSTANCE;
        refresh.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown before the id is read.
        ResultKt.throwOnFailure($result);
        int widgetDataId = this.activity.getWidgetDataId();
        // The id is not checked here, so any value from getWidgetDataId, negative ones included,
        // goes straight to updateWidget.
        this.viewState.updateWidget(widgetDataId);
        return Unit.INSTANCE;
    }
}
