/*
 * One-argument suspend block that calls the view model's update() once.
 */
package app.distance;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class UpdateSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
	public final GroupState model;

	public UpdateSuspendLambda(GroupState groupState, Continuation continuation) {
		super(1, continuation);
		this.model = groupState;
	}

	@Override
	public final Continuation create(Continuation continuation) {
		return new UpdateSuspendLambda(this.model, continuation);
	}

	@Override
	public final Object invoke(Object object) {
		// Builds a fresh copy bound to the given continuation and runs it at once with Unit; since
		// it never suspends, Unit is returned directly.
		UpdateSuspendLambda updateSuspendLambda = (UpdateSuspendLambda) this.create((Continuation) object);
		Unit l = Unit.INSTANCE;
		((UpdateSuspendLambda) updateSuspendLambda).invokeSuspend(l);
		return l;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed result passed in is rethrown here, before update runs.
		ResultKt.throwOnFailure(object);
		this.model.update();
		return Unit.INSTANCE;
	}
}
