/*
 * Coroutine body that hands one captured bitmap to a callback. invoke builds a fresh copy through
 * create and runs its body at once with Unit. The body finishes without suspending, so the
 * callback has already run when invoke returns Unit.
 */
package app.wallpaper;

import android.graphics.Bitmap;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class BitmapCallbackAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onBitmap;
    public final Bitmap bitmap;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the callback is skipped in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.onBitmap.invoke(this.bitmap);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object e0, Object e1) {
        BitmapCallbackAction action = (BitmapCallbackAction) create((CoroutineScope) e0, (Continuation) e1);
        Unit unitValue = Unit.INSTANCE;
        action.invokeSuspend(unitValue);
        return unitValue;
    }

    public BitmapCallbackAction(Function1 callback1, Bitmap bitmap, Continuation continuation2) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation2);
        this.onBitmap = callback1;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new BitmapCallbackAction(this.onBitmap, this.bitmap, continuation2);
    }
}
