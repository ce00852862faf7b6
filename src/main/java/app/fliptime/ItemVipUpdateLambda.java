/*
 * A single-argument suspend lambda that pushes the fragment's current style, color and background
 * selections into its ClockViewModel. invoke builds a fresh instance bound to the given
 * continuation and runs its body at once, and the body never suspends, so the update has finished
 * by the time invoke returns.
 */
package app.fliptime;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class ItemVipUpdateLambda extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Fragment whose selections are read when the body runs, not when this object is built, so
     * changes made between creation and invocation are picked up.
     */
    public final WidgetEditFragment this$0;

    public ItemVipUpdateLambda(WidgetEditFragment widgetEditFragment, Continuation continuation) {
        super(1, continuation);
        this.this$0 = widgetEditFragment;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ItemVipUpdateLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemVipUpdateLambda lambda = (ItemVipUpdateLambda) create((Continuation) obj);
        Unit unitValue = Unit.INSTANCE;
        lambda.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        WidgetEditFragment widgetEditFragment = this.this$0;
        ((ClockViewModel) widgetEditFragment.clockViewModelDelegate.getValue()).update(widgetEditFragment.selectedStyle, widgetEditFragment.selectedColor, widgetEditFragment.selectedBackground);
        return Unit.INSTANCE;
    }
}
