/*
 * Coroutine body that starts a second coroutine to build a theme image request. When it runs, it
 * launches LoadThemeImageJob in the captured coroutineScope rather than in the scope it was
 * invoked with, passing the theme, context and result state. It returns as soon as the launch is
 * made, so the child job writes the request into result later.
 */
package app.theme2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class LaunchThemeImageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final CoroutineScope $coroutineScope;
    public final MutableState $result;
    public final ThemeInstallIconItem $theme;

    public LaunchThemeImageJob(CoroutineScope coroutineScope, ThemeInstallIconItem theme, Context context, MutableState result, Continuation continuation) {
        super(2, continuation);
        this.$coroutineScope = coroutineScope;
        this.$theme = theme;
        this.$context = context;
        this.$result = result;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LaunchThemeImageJob(this.$coroutineScope, this.$theme, this.$context, this.$result, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy per continuation keeps the captured scope, theme, context and state. Its
        // body runs at once, and invoke returns Unit.
        LaunchThemeImageJob job = (LaunchThemeImageJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so nothing is launched in that case.
        ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        // mask 3: default context and start mode
        BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadThemeImageJob(this.$theme, context, this.$result, null));
        return Unit.INSTANCE;
    }
}
