/*
 * Reacts to one snapshot of a standby State. An ErrorState runs the onError callback, and a
 * SuccessState clears the view model's pending item. Any other state, such as IdleState or
 * WidgetState, does nothing. It reads the state once and does not collect it, so it runs again
 * only when the enclosing effect restarts.
 */
package app.standby.ui;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import standby.StandbyViewModel;

public final class StandbyStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 onError;

    public final StandbyViewModel viewModel;

    public final State state;

    public StandbyStateCollector(Function0 function0, StandbyViewModel standbyViewModel, State state, Continuation continuation2) {
        super(2, continuation2);
        this.onError = function0;
        this.viewModel = standbyViewModel;
        this.state = state;
    }

    /**
     * The receiver scope is ignored, because the body never launches anything.
     */
    public final Continuation create(Object obj, Continuation continuation2) {
        StandbyViewModel standbyViewModel = this.viewModel;
        State state = this.state;
        return new StandbyStateCollector(this.onError, standbyViewModel, state, continuation2);
    }

    public final Object invoke(Object obj, Object obj2) {
        StandbyStateCollector collector = (StandbyStateCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body cannot suspend, so its result is not needed and Unit is returned.
        collector.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        Object obj2;
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value is read once on entry. A change after this point is not seen by this run.
        StandbyState standbyState = (StandbyState) this.state.getValue();
        if (standbyState instanceof ErrorState) {
            this.onError.invoke();
        } else if (standbyState instanceof SuccessState) {
            // clear the pending item
            MutableStateFlow pendingItem = this.viewModel.getPendingItem();
            // The pending item is set to null with a compare-and-set retry, so a value written at
            // the same moment is not left behind.
            do {
                obj2 = pendingItem.getValue();
            } while (!pendingItem.compareAndSet(obj2, null));
        }
        return Unit.INSTANCE;
    }
}
