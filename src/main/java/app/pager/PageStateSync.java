/*
 * A one-step coroutine body that copies a Compose PagerState's current page into the owner's
 * selectedIndex int state. create clones it with the same owner and pager, bound to a new
 * continuation. invoke builds such a clone and runs its body at once. The body has no suspension
 * points, so a single invokeSuspend call does all the work.
 */
package app.pager;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class PageStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SentenceSettingHandler owner;
    public final PagerState pagerState;

    public PageStateSync(SentenceSettingHandler sentenceSettingHandler, PagerState pagerState, Continuation continuation) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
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
        // Both arguments are cast directly, so a caller passing anything but a scope and a
        // continuation gets a ClassCastException.
        PageStateSync pageStateSync = (PageStateSync) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        pageStateSync.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows when the body is resumed with a failed result, so in that case the page is
        // not copied.
        ResultKt.throwOnFailure(obj);
        // mirror the pager's current page into the selected index
        this.owner.selectedIndex.setIntValue(this.pagerState.getCurrentPage());
        return Unit.INSTANCE;
    }
}
