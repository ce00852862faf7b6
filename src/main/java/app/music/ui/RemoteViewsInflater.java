/*
 * A coroutine body that replaces the children of a FrameLayout with the view made by applying a
 * RemoteViews. create copies the captured layout, views and context into a fresh instance, and
 * invoke runs it at once with Unit. It never suspends, so one pass of invokeSuspend finishes the
 * work and returns Unit.
 */
package app.music.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

// 父类原型: coroutines.SuspendLambda
public final class RemoteViewsInflater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RemoteViews remoteViews;
    public final FrameLayout frameLayout;
    public final Context context;

    public RemoteViewsInflater(FrameLayout frameLayout, RemoteViews remoteViews, Context context, Continuation continuation) {
        super(2, continuation);
        this.frameLayout = frameLayout;
        this.remoteViews = remoteViews;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoteViewsInflater(this.frameLayout, this.remoteViews, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoteViewsInflater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        ViewGroup group = this.frameLayout;
        // Old children are removed first, so the layout never holds both the previous and the new
        // content.
        group.removeAllViewsInLayout();
        RemoteViews remoteViews = this.remoteViews;
        // A null RemoteViews leaves the layout empty after the clear.
        if (remoteViews != null) {
            Context context = this.context;
            // The views are inflated with the application context and with the layout as parent,
            // and a null result adds nothing.
            View viewApply = remoteViews.apply(context.getApplicationContext(), group);
            if (viewApply != null) {
                group.addView(viewApply);
            }
        }
        return Unit.INSTANCE;
    }
}
