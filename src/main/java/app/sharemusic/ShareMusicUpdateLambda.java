/*
 * A suspend lambda that takes nothing beyond its continuation, calls update on the captured
 * ShareMusicViewModel3 and returns Unit. create makes a fresh copy tied to a new continuation.
 * invoke runs that copy straight through, because the body never suspends.
 */
package app.sharemusic;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

public final class ShareMusicUpdateLambda extends SuspendLambda implements Function1<Object, Object> {
    public final ShareMusicViewModel3 $target;

    public ShareMusicUpdateLambda(ShareMusicViewModel3 shareMusicViewModel3, Continuation continuation) {
        super(1, continuation);
        this.$target = shareMusicViewModel3;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ShareMusicUpdateLambda(this.$target, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Every invoke builds a new instance through create, so repeated calls do not share the
        // label or result. Unit is returned whatever invokeSuspend produces.
        ShareMusicUpdateLambda lambda = (ShareMusicUpdateLambda) create((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is thrown here. Otherwise update runs right
        // away on the calling thread.
        ResultKt.throwOnFailure($result);
        this.$target.update();
        return Unit.INSTANCE;
    }
}
