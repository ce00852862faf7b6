/*
 * A coroutine body that reports a pager page change. It keeps the PagerState, the page seen last
 * and a Function1 callback. When run, it calls the callback with the current page only if that
 * page differs from the stored one.
 */
package app.compose.components;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class PagerPageChangeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onPageChanged;
    public final int lastPage;
    public final PagerState pagerState;

    public PagerPageChangeEffect(PagerState pagerState, int i, Function1 callback1, Continuation continuation2) {
        super(2, continuation2);
        this.pagerState = pagerState;
        this.lastPage = i;
        this.onPageChanged = callback1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Copies the three captured values into a fresh instance bound to the new continuation, so
        // each run starts from the same state.
        return new PagerPageChangeEffect(this.pagerState, this.lastPage, this.onPageChanged, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds that fresh instance and runs its body directly; the body has no suspension point,
        // so Unit comes back at once.
        PagerPageChangeEffect pagerPageChangeEffect = (PagerPageChangeEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        pagerPageChangeEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PagerState pagerState = this.pagerState;
        // With lastPage 2, a current page of 3 calls onPageChanged(3), while a current page of 2
        // calls nothing.
        if (pagerState.getCurrentPage() != this.lastPage) {
            Integer num = new Integer(pagerState.getCurrentPage());
            this.onPageChanged.invoke(num);
        }
        return Unit.INSTANCE;
    }
}
