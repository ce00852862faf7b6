/*
 * Coroutine body that starts ThemeImageLoadJob in the captured coroutineScope, passing it the path
 * state, theme, context and result state. The only difference from LaunchThemeImageJob is the
 * child it starts: this child reads the image location from the path state when it runs, not from
 * the theme. The launch returns at once, so the child fills in result later.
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

public final class LaunchThemeLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final CoroutineScope $coroutineScope;
    public final MutableState $path;
    public final MutableState $result;
    public final ThemeInstallIconItem $theme;

    public LaunchThemeLoadJob(CoroutineScope coroutineScope, MutableState path, ThemeInstallIconItem theme, Context context, MutableState result, Continuation continuation) {
        super(2, continuation);
        this.$coroutineScope = coroutineScope;
        this.$path = path;
        this.$theme = theme;
        this.$context = context;
        this.$result = result;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LaunchThemeLoadJob(this.$coroutineScope, this.$path, this.$theme, this.$context, this.$result, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a copy holding the same captured values for the new continuation and runs it
        // straight away. The result is always Unit.
        LaunchThemeLoadJob job = (LaunchThemeLoadJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before anything is launched.
        ResultKt.throwOnFailure(obj);
        // These values are copied into locals only to be passed to the child's constructor. The
        // child reads the path's current value itself when it runs.
        MutableState result = this.$result;
        MutableState path = this.$path;
        ThemeInstallIconItem theme = this.$theme;
        Context context = this.$context;
        // mask 3: default context and start mode
        BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeImageLoadJob(path, theme, context, result, null));
        return Unit.INSTANCE;
    }
}
