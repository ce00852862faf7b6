package app.bluetooth.ui;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine ModalSheetLauncher 1 launches: shows the modal bottom sheet through showSheet
 * (ShowSheetContinuation.kt), suspending until the show animation ends.
 */
public final class BottomSheetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ModalBottomSheetState sheetState;

    public int label;

    public BottomSheetContinuation(ModalBottomSheetState sheetState, Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new BottomSheetContinuation(this.sheetState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((BottomSheetContinuation) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(object);
                this.label = 1;
                if (ShowSheetContinuationKt.showSheet(this.sheetState, this) == suspended) {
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
