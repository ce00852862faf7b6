/*
 * Coroutine body that writes one captured theme into one captured Compose state when it runs.
 * create copies both values into an instance bound to the new continuation, and invoke runs that
 * instance at once. The body does not suspend, so the state is set before invoke returns, and the
 * result is Unit.
 */
package app.theme2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SetThemeStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final ThemeInstallIconItem theme;

    public SetThemeStateJob(MutableState state, ThemeInstallIconItem theme, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.theme = theme;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SetThemeStateJob(this.state, this.theme, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetThemeStateJob job = (SetThemeStateJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, and the state is left unchanged.
        ResultKt.throwOnFailure(obj);
        this.state.setValue(this.theme);
        return Unit.INSTANCE;
    }
}
