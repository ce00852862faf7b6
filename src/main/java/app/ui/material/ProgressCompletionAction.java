/*
 * Suspend callback that receives a progress fraction and hides a visibility flag once progress is
 * complete.
 */
package app.ui.material;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class ProgressCompletionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Progress value copied in by create; each call gets its own instance, so values never mix
     * across calls.
     */
    public float F$0;
    public final MutableState $visible;

    public ProgressCompletionAction(MutableState mutableState, Continuation continuation2) {
        super(2, continuation2);
        this.$visible = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ProgressCompletionAction progressCompletionAction = new ProgressCompletionAction(this.$visible, continuation2);
        progressCompletionAction.F$0 = ((Number) obj).floatValue();
        return progressCompletionAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float fFloatValue = ((Number) obj).floatValue();
        // Every call builds a fresh instance through create, then runs it with Unit as the initial
        // result.
        return ((ProgressCompletionAction) create(Float.valueOf(fFloatValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Hide once progress reaches completion
        if (this.F$0 >= 1.0f) {
            this.$visible.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
