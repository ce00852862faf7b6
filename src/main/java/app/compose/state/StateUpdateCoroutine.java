/*
 * Suspend block that recomputes whether a permission setting is satisfied and writes the answer
 * into a MutableState, so composables reading that state recompose. create copies the captured
 * fields into a fresh instance bound to the given continuation. invoke builds that instance and
 * runs its body once.
 */
package app.compose.state;

import androidx.compose.runtime.MutableState;

import island.IslandViewModel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IslandViewModel dialog;
    public final MutableState state;
    public final String key;
    public final boolean checked;

    public StateUpdateCoroutine(MutableState state, String key, IslandViewModel dialog, boolean checked, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.key = key;
        this.dialog =  dialog;
        this.checked =  checked;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateUpdateCoroutine(state, key, dialog, checked, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        StateUpdateCoroutine coroutine = (StateUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure, before any state is written.
        ResultKt.throwOnFailure(result);
        // Runs to completion without suspending: the check result for key, dialog and checked
        // replaces the state's value in one step.
        state.setValue(PermissionSettingKt.isPermissionSettingSatisfied(key, dialog, checked));
        return Unit.INSTANCE;
    }
}
