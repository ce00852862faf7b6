/*
 * Coroutine body that decodes the bitmap for a VIP photo widget. invoke casts its arguments to a
 * scope and a continuation, uses create to make a copy carrying the same key and widget, and runs
 * that copy. invokeSuspend combines the widget's current bitmap ratio with the key in
 * ImageUtils.decodeBitmap and returns the decoded value directly, without suspending.
 */
package app.preview.style;

import io.belvinor.android.box.widget.photo.VipBasePhotoWidget;

import app.explore3.ImageUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class VipBasePhotoRatioCont
        extends SuspendLambda
        implements Function2<Object, Object, Object>
{
    public final String key;
    public final VipBasePhotoWidget widget;
    public VipBasePhotoRatioCont(String key, VipBasePhotoWidget widget, Continuation $completion)
    {
        // The 2 is the arity, matching invoke's two parameters.
        super(2, $completion);
        this.key = key;
        this.widget = widget;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new VipBasePhotoRatioCont(this.key, this.widget, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return ((VipBasePhotoRatioCont) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here before any decoding starts.
        ResultKt.throwOnFailure(obj);
        float ratio = this.widget.getBitmapRatio();
        return ImageUtils.INSTANCE.decodeBitmap(4, this.key, ratio);
    }
}
