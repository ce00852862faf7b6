/*
 * A suspend lambda that takes the activity's widget data, inserts it through the view model and
 * returns the id it gets back, boxed as an Integer. invoke builds a fresh copy bound to the given
 * continuation through create and runs its body at once, so the body's result is what the caller
 * receives.
 */
package app.ui.weather;

import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.weather.WeatherActivity;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class ExploreCountSuspend extends SuspendLambda implements Function1<Object, Object> {

    public final WeatherActivity activity;
    public final WeatherSettingViewModel viewState;

    public ExploreCountSuspend(WeatherActivity activity, WeatherSettingViewModel viewState, Continuation $completion) {
        super(1, $completion);
        this.activity = activity;
        this.viewState = viewState;
    }

    @Override
    public final Continuation create(Continuation $completion) {
        return new ExploreCountSuspend(activity, viewState, $completion);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ExploreCountSuspend) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in the resume value is rethrown before any work is done.
        ResultKt.throwOnFailure($result);
        int widgetDataId;

        ExploreItemData dest = this.activity.getWidgetData();
        // Example: when the activity has no widget data, the result is 0 and the view model is not
        // called.
        widgetDataId = dest != null ? this.viewState.insertWidget(dest) : 0;
        return new Integer(widgetDataId);
    }
}
