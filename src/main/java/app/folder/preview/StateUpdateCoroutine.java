/*
 * Suspend lambda that writes one string into two flows: the owner's folder name flow first, then
 * the view model's text flow. invoke builds a fresh copy bound to the given continuation and runs
 * it once with Unit; the body never suspends.
 */
package app.folder.preview;

import kotlin.jvm.functions.Function1;

import app.widget3.WidgetViewModel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdateCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final CircleFolderSettingHandler owner;
    public final String targetValue;
    public final WidgetViewModel stateFlow;

    public StateUpdateCoroutine(CircleFolderSettingHandler owner, String targetValue, WidgetViewModel stateFlow, Continuation completion) {
        super(1, completion);
        this.owner = owner;
        this.targetValue = targetValue;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new StateUpdateCoroutine(this.owner, this.targetValue, this.stateFlow, completion);
    }

    @Override
    public final Object invoke(Object value) {
        // create copies the three captured values, so each call works on its own instance.
        StateUpdateCoroutine coroutine = (StateUpdateCoroutine) create((Continuation) value);
        Unit unitUnit = Unit.INSTANCE;
        coroutine.invokeSuspend(unitUnit);
        return unitUnit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendedState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before either flow is touched.
        ResultKt.throwOnFailure(result);

        MutableStateFlow flowState = this.owner.getFolderNameFlow();
        Object flowValue;

        // Retries until compareAndSet succeeds, so a value written concurrently between the read
        // and the set is overwritten instead of making the update fail.
        do {
            flowValue = flowState.getValue();
        } while (!flowState.compareAndSet(flowValue, this.targetValue));

        flowState = this.stateFlow.getTextFlow();

        do {
            flowValue = flowState.getValue();
        } while (!flowState.compareAndSet(flowValue, this.targetValue));

        return Unit.INSTANCE;
    }
}
