/*
 * Suspend block that moves owner's index back one step, clamped to at least 0 and never above the
 * current index. It writes indexState only when the value changes.
 */
package device.identifier;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class ClampIndexSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final ActionItem owner;

    public ClampIndexSuspend(ActionItem owner, int i, Continuation continuation2) {
        super(2, continuation2);
        this.owner = owner;
        this.index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The first argument is ignored. Each copy keeps owner and index.
        return new ClampIndexSuspend(this.owner, this.index, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it at once, so no state carries between
        // calls.
        return ((ClampIndexSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: index 3 with a current index of 5 gives 2. Index 0 gives -1, which the next
        // check lifts to 0.
        int min = Math.min(this.index - 1, this.owner.currentIndex());
        if (min < 0) {
            min = 0;
        }
        // Skipping equal values avoids a needless state write.
        if (min != this.owner.currentIndex()) {
            this.owner.indexState.setValue(min);
        }
        return Unit.INSTANCE;
    }
}
