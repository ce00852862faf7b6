/*
 * Suspend block, run with a CoroutineScope, that sets the friends view model's loading flow to
 * expanded. When expanded is true, it also pushes the activity's selected user ids to that view
 * model. invokeSuspend finishes in one pass without suspending, so invoke builds a fresh copy
 * through create and runs it with Unit.
 */
package app.distance;

import io.belvinor.android.box.ui.distance.FriendsListActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;

public final class FriendsListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
	public final FriendsListActivity activity;
	public final boolean expanded;

	public FriendsListCollector(FriendsListActivity activity, boolean expanded, Continuation continuation) {
		super(2, continuation);
		this.activity = activity;
		this.expanded = expanded;
	}

	@Override
	public final Continuation create(Object object, Continuation continuation) {
		return new FriendsListCollector(this.activity, this.expanded, continuation);
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		FriendsListCollector friendsListCollector = (FriendsListCollector)
				create((CoroutineScope) object, (Continuation) object2);
		Unit unit = Unit.INSTANCE;
		friendsListCollector.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(o);
		FriendsListActivity activity = this.activity;
		Lazy fragmentHolder = activity.friendsViewModel;
		MutableStateFlow mutableStateFlow = ((ImageListViewModel) fragmentHolder.getValue()).getLoading();
		Object object2;
		boolean flag;
		// Compare-and-set retry loop: reads the current value and checks it is a Boolean, so null
		// or another type throws. It writes expanded only if no other writer changed the value in
		// between, and retries otherwise.
		do {
			Object value;
			object2 = value = mutableStateFlow.getValue();
			((Boolean) value).getClass();
			flag = this.expanded;
		} while (!mutableStateFlow.compareAndSet(object2, flag));
		// Ids are pushed only for true; with false, the loading flag is cleared and nothing else
		// happens.
		if (flag)
			((ImageListViewModel) fragmentHolder.getValue()).updateUserIds(activity.getSelectUserIds());
		return Unit.INSTANCE;
	}
}
