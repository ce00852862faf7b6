/*
 * A coroutine body for MaterialSearchFragment that hands a FragmentActionLambda of type 7 to
 * ResourceHelper.apply, then, when the view model holds at least one hot tag, records a
 * search_preset_view tracking event tied to the fragment. It runs in a single pass without
 * suspending, and create copies the fragment into a fresh instance that invoke starts immediately.
 */
package material.search;

import resources.ResourceHelper;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import tracking.DimenUtils;

// 父类原型: coroutines.SuspendLambda
public final class SearchPresetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MaterialSearchFragment fragment;

    public SearchPresetCoroutine(MaterialSearchFragment materialSearchFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = materialSearchFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchPresetCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchPresetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the fragment is touched.
        ResultKt.throwOnFailure(obj);
        {
            ResourceHelper.apply(null, new FragmentActionLambda(fragment, 7));
            // An empty hot-tag list skips only the tracking call; the apply call above has already
            // run either way.
            if (fragment.getViewModel().getHotTags().size() > 0) {
                // The event is tied to this fragment and to a SearchFragmentAction of type 3 for
                // the same fragment.
                DimenUtils.trackView("search_preset_view", fragment, new SearchFragmentAction(fragment, 3));
            }
        }
        return Unit.INSTANCE;
    }
}
