package app.distance;

import io.belvinor.android.box.ui.distance.FriendsListActivity;

import app.function.Function2;

import coroutinecore.CoroutineScope;

import coroutines.Continuation2;

import coroutineimpl.SuspendLambda;

import intrinsics.CoroutineSingletons;

import app.util4.ResultKt;

import core.FragmentHolder;

import core.UnitValue;

import flow.MutableStateFlow;

public final class FriendsListCollector extends SuspendLambda implements Function2 {
	public final FriendsListActivity activity;
	public final boolean expanded;

	public FriendsListCollector(FriendsListActivity activity, boolean expanded, Continuation2 continuation) {
		this.activity = activity;
		this.expanded = expanded;
		super(2, continuation);
	}

	@Override
	public final Continuation2 create(Object object, Continuation2 continuation) {
		return new FriendsListCollector(this.activity, this.expanded, continuation);
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		// Runs the body once synchronously and returns Unit; the scope argument is not used.
		FriendsListCollector friendsListCollector = (FriendsListCollector)
				create((CoroutineScope) object, (Continuation2) object2);
		UnitValue unit = UnitValue.INSTANCE;
		friendsListCollector.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwIfFailure(o);
		FriendsListActivity activity = this.activity;
		FragmentHolder fragmentHolder = activity.friendsViewModel;
		MutableStateFlow mutableStateFlow = ((ImageListViewModel) fragmentHolder.getValue()).loading;
		Object object2;
		boolean flag;
		// Retries compare-and-set until loading holds expanded; the cast throws if the current
		// value is not a Boolean.
		do {
			Object value;
			object2 = value = mutableStateFlow.getValue();
			((Boolean) value).getClass();
			flag = this.expanded;
		} while (!mutableStateFlow.compareAndSet(object2, flag));
		// User ids are pushed only when expanded is true; otherwise only the loading flag changes.
		if (flag)
			((ImageListViewModel) fragmentHolder.getValue()).updateUserIds(activity.selectedUserIds);
		return UnitValue.INSTANCE;
	}
}
