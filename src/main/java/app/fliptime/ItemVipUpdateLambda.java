package app.fliptime;

import ComposeFunctions.Callback1;

import continuation.Continuation;

import coroutines.SuspendLambda;

import intrinsics.CoroutineSingletons;

import result.ResultKt;

import unit.UnitValue;

/**
 * One-argument suspend block that pushes the fragment's current style, color and background
 * selection into the clock view model.
 */
public final class ItemVipUpdateLambda extends SuspendLambda implements Callback1 {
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
        // Each call builds a fresh instance bound to the given continuation, so no state is shared
        // between invocations.
        ItemVipUpdateLambda lambda = (ItemVipUpdateLambda) create((Continuation) obj);
        UnitValue unitValue = UnitValue.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is always returned, so this block
        // never reports suspension to its caller.
        lambda.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        WidgetEditFragment widgetEditFragment = this.this$0;
        ((ClockViewModel) widgetEditFragment.clockViewModelDelegate.getValue()).update(widgetEditFragment.selectedStyle, widgetEditFragment.selectedColor, widgetEditFragment.selectedBackground);
        return UnitValue.INSTANCE;
    }
}
