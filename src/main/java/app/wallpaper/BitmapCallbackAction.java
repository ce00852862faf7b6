package app.wallpaper;

import android.graphics.Bitmap;

import base.UnitValue;

import continuation.Continuation2;

import coroutine.CoroutineScope;

import app.function.Callback1;
import app.function.Function2;

import intrinsics.CoroutineSingletons;

import app.util4.ResultKt;

import suspend.SuspendLambda;

/**
 * Passes one bitmap to a callback from within a coroutine, on whatever dispatcher the caller
 * launches it on.
 */
public final class BitmapCallbackAction extends SuspendLambda implements Function2 {
    public final Callback1 onBitmap;
    public final Bitmap bitmap;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume, so the callback does not run after a failure.
        ResultKt.throwIfFailure(obj);
        this.onBitmap.invoke(this.bitmap);
        return UnitValue.INSTANCE;
    }

    /**
     * Runs a fresh copy straight away. The body has no suspension point, so the callback has run
     * before Unit is returned.
     */
    @Override
    public final Object invoke(Object e0, Object e1) {
        BitmapCallbackAction action = (BitmapCallbackAction) create((CoroutineScope) e0, (Continuation2) e1);
        UnitValue unitValue = UnitValue.INSTANCE;
        action.invokeSuspend(unitValue);
        return unitValue;
    }

    public BitmapCallbackAction(Callback1 callback1, Bitmap bitmap, Continuation2 continuation2) {
        super(2, continuation2);
        this.onBitmap = callback1;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new BitmapCallbackAction(this.onBitmap, this.bitmap, continuation2);
    }
}
