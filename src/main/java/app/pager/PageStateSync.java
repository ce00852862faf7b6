package app.pager;

import androidx.compose.foundation.pager.PagerState;

import functions.Function2;

import coroutines.SuspendLambda;

import continuation.Continuation;

import scope.CoroutineScope;

import result.ResultKt;

import intrinsics.CoroutineSingletons;

import unit.UnitValue;

/**
 * Coroutine body that copies the pager's current page into the owner's selectedIndex once per run.
 */
public final class PageStateSync extends SuspendLambda implements Function2 {
    public final SentenceSettingHandler owner;
    public final PagerState pagerState;

    public PageStateSync(SentenceSettingHandler sentenceSettingHandler, PagerState pagerState, Continuation continuation) {
        super(2, continuation);
        this.owner = sentenceSettingHandler;
        this.pagerState = pagerState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageStateSync(this.owner, this.pagerState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so captured owner and pager state are
        // shared but run state is not.
        PageStateSync pageStateSync = (PageStateSync) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned; the body never suspends,
        // so nothing is lost.
        pageStateSync.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any state is touched.
        ResultKt.throwOnFailure(obj);
        // mirror the pager's current page into the selected index
        this.owner.selectedIndex.setIntValue(this.pagerState.getCurrentPage());
        return UnitValue.INSTANCE;
    }
}
