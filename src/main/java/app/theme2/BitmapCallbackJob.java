/*
 * Coroutine body that passes one stored bitmap to one stored callback when it runs. Both values
 * are fixed at construction. create copies them into a new instance bound to the new continuation,
 * and invoke builds that instance and runs its body at once, because the body never suspends.
 */
package app.theme2;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapCallbackJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final Bitmap $contents;

    public BitmapCallbackJob(Function1 callback, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$contents = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new BitmapCallbackJob(this.$callback, this.$contents, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh copy and runs it straight away. The result is always Unit, never
        // the suspended marker.
        BitmapCallbackJob job = (BitmapCallbackJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so the callback runs only on a normal
        // resume.
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(this.$contents);
        return Unit.INSTANCE;
    }
}
