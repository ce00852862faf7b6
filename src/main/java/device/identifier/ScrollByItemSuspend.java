/*
 * Suspend block that scrolls a lazy list forward by one item's size plus owner's spacing, within
 * the ScrollScope it was created on. create keeps that scope on the copy so invokeSuspend can
 * scroll it.
 */
package device.identifier;

import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.foundation.lazy.LazyListItemInfo;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class ScrollByItemSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LazyListItemInfo info;
    public final ActionItem owner;
    public Object scope;

    public ScrollByItemSuspend(LazyListItemInfo lazyListItemInfo, ActionItem owner, Continuation continuation2) {
        super(2, continuation2);
        this.info = lazyListItemInfo;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ScrollByItemSuspend scrollByItemSuspend = new ScrollByItemSuspend(this.info, this.owner, continuation2);
        // The receiver passed to create is the scroll scope. invokeSuspend casts it, so it must be
        // a ScrollScope.
        scrollByItemSuspend.scope = obj;
        return scrollByItemSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollByItemSuspend) create((ScrollScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ScrollScope scrollScope = (ScrollScope) this.scope;
        // info is taken once at construction, so a size change after that is not seen.
        int size = this.info.getSize();
        // The step is the item size plus spacing, for example 100 + 8 = 108 px.
        scrollScope.scrollBy(this.owner.itemSpacing() + size);
        return Unit.INSTANCE;
    }
}
