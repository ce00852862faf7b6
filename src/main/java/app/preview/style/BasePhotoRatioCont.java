/*
 * Coroutine body that decodes the bitmap for a photo widget. When invoked with a scope and a
 * continuation, invoke uses create to build a fresh copy bound to that continuation and runs it.
 * invokeSuspend then reads the widget's bitmap ratio and passes it, with the key, to
 * ImageUtils.decodeBitmap. It finishes in one step, so the decoded value becomes the coroutine's
 * result.
 */
package app.preview.style;

import io.belvinor.android.box.widget.photo.BasePhotoWidget;

import app.explore3.ImageUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class BasePhotoRatioCont
        extends SuspendLambda
        implements Function2<Object, Object, Object>
{
    public final String key;
    public final BasePhotoWidget widget;
    public BasePhotoRatioCont(String key, BasePhotoWidget widget, Continuation $completion)
    {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, $completion);
        this.key = key;
        this.widget = widget;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new BasePhotoRatioCont(this.key, this.widget, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return ((BasePhotoRatioCont) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming value is a failed Result; otherwise the Unit input is ignored.
        ResultKt.throwOnFailure(obj);
        float ratio = this.widget.getBitmapRatio();
        return ImageUtils.INSTANCE.decodeBitmap(4, this.key, ratio);
    }
}
