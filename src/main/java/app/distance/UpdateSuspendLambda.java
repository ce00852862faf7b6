package app.distance;

import app.function.Callback1;

import coroutines.Continuation2;

import coroutineimpl.SuspendLambda;

import intrinsics.CoroutineSingletons;

import app.util4.ResultKt;

import core.UnitValue;

/**
 * One-argument suspend block that calls update() on the model.
 */
public final class UpdateSuspendLambda extends SuspendLambda implements Callback1 {
	public final GroupState model;

	public UpdateSuspendLambda(GroupState groupState, Continuation2 continuation) {
		super(1, continuation);
		this.model = groupState;
	}

	@Override
	public final Continuation2 create(Continuation2 continuation) {
		return new UpdateSuspendLambda(this.model, continuation);
	}

	@Override
	public final Object invoke(Object object) {
		// Runs the body straight through on a fresh copy and returns Unit without checking for
		// suspension.
		UpdateSuspendLambda updateSuspendLambda = (UpdateSuspendLambda) this.create((Continuation2) object);
		UnitValue l = UnitValue.INSTANCE;
		((UpdateSuspendLambda) updateSuspendLambda).invokeSuspend(l);
		return l;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed result is rethrown before update runs.
		ResultKt.throwIfFailure(object);
		this.model.update();
		return UnitValue.INSTANCE;
	}
}
