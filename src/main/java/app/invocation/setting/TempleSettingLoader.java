/*
 * Runs as a one-argument suspend lambda that stores the activity's widget data through the view
 * model and yields the insert result. It never suspends: invokeSuspend finishes in one step,
 * substituting a new ExploreItemData when the activity has none, and returns insertWidget's int
 * boxed as an Integer.
 */
package app.invocation.setting;

import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.invocation.InvocationTempleSettingActivity;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

/* Inserts the activity's explore item (or an empty one) as a widget and returns the result. */
public final class TempleSettingLoader extends SuspendLambda implements Function1<Object, Object> {
    public final InvocationTempleSettingActivity $activity;
    public final WidgetViewModel $viewModel;

    /**
     * Arity 1 matches the Function1 shape; the continuation is kept by the base class for resuming
     * the caller.
     */
    public TempleSettingLoader(WidgetViewModel widgetViewModel, InvocationTempleSettingActivity invocationTempleSettingActivity, Continuation continuation) {
        super(1, continuation);
        this.$viewModel = widgetViewModel;
        this.$activity = invocationTempleSettingActivity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each call yields a fresh loader bound to the given continuation, carrying over the same
        // view model and activity.
        return new TempleSettingLoader(this.$viewModel, this.$activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Builds a loader for the passed continuation and runs its body at once with Unit as the
        // resume value.
        return ((TempleSettingLoader) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failed Result, its exception is rethrown before any widget is
        // inserted.
        ResultKt.throwOnFailure(obj);
        ExploreItemData exploreItem = this.$activity.getWidgetData();
        // A null widget means an empty ExploreItemData is inserted, so insertWidget always gets a
        // non-null item.
        if (exploreItem == null) {
            exploreItem = new ExploreItemData();
        }
        return new Integer(this.$viewModel.insertWidget(exploreItem));
    }
}
