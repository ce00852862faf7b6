/*
 * Coroutine that saves the edit fragment's current state by passing its widgetId, previewItems and
 * pattern to the view model's update. invoke builds a fresh instance through create, runs
 * invokeSuspend directly and returns Unit. PhotoSettingComposable remembers one instance as the
 * submit widget's state handler.
 */
package app.widget.edit;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class StateUpdateLambda extends SuspendLambda implements Function1<Object, Object> {
    public final WidgetEditFragment host;

    public StateUpdateLambda(WidgetEditFragment host, Continuation completion) {
        super(1, completion);
        this.host = host;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new StateUpdateLambda(this.host, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        StateUpdateLambda lambda = (StateUpdateLambda) create((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        WidgetEditFragment fragment = this.host;
        WatermarkWidgetViewModel viewModel = fragment.getViewModel();
        // The fields are read when the coroutine runs, so the values saved are those current when
        // the handler fires.
        ArrayList list = fragment.previewItems;
        String pattern = fragment.pattern;
        viewModel.update(fragment.widgetId, list, pattern);
        return Unit.INSTANCE;
    }
}
