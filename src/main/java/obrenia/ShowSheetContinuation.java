package obrenia;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine ModalSheetLauncher 0 launches: shows the modal bottom sheet (ModalBottomSheetState.show).
 */
public final class ShowSheetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ModalBottomSheetState sheetState;

    public int label;

    public ShowSheetContinuation(ModalBottomSheetState sheetState, Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ShowSheetContinuation(this.sheetState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ShowSheetContinuation) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(object);
                this.label = 1;
                if (this.sheetState.show(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(object);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
