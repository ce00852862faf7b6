package app.chart.dispatch;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The LaunchedEffect body of ComposeCallbackProvider.rememberApplicationSelectorState: loads the
 * apps into the selector state, marking the given apps as selected (AppSelectorState.loadApps).
 */
public final class LoadAppsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppSelectorState state;

    public final List selectedApps;

    public int label;

    public LoadAppsContinuation(AppSelectorState state, List selectedApps, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.selectedApps = selectedApps;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new LoadAppsContinuation(this.state, this.selectedApps, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((LoadAppsContinuation) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(object);
                this.label = 1;
                if (this.state.loadApps(this.selectedApps, this) == suspended) {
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
