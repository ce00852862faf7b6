/*
 * Runs as a one-argument suspend function that copies the fragment's current position and photo
 * paths into its PhotoViewModel through update. invoke makes a fresh copy bound to the caller's
 * continuation and runs its body at once. The body has no suspension point, so it always finishes
 * in one step and returns Unit.
 */
package app.alvadex;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class GifSettingSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final AlvaDexSettingFragment stateHolder;

    public GifSettingSuspendLambda(AlvaDexSettingFragment alvaDexSettingFragment, Continuation continuation2) {
		super(1, continuation2);
		this.stateHolder = alvaDexSettingFragment;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
		// Each call gets its own instance, so the remembered one passed to SubmitWidget is never
		// bound to a continuation itself.
		return new GifSettingSuspendLambda(this.stateHolder, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation2) {
		return ((GifSettingSuspendLambda) create((Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed resume value is rethrown here before the view model is touched.
		ResultKt.throwOnFailure(obj);
		AlvaDexSettingFragment alvaDexSettingFragment = this.stateHolder;
		((PhotoViewModel) alvaDexSettingFragment.getViewModel().getValue()).update(alvaDexSettingFragment.getPosition(), alvaDexSettingFragment.getPhotoPaths());
		return Unit.INSTANCE;
    }
}
