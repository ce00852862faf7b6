/*
 * Coroutine body that moves an AssetVideoPlayer's player to the default position of one item,
 * picked by the index captured at construction. Each run goes through create and then
 * invokeSuspend, and it finishes in that one call because nothing in the body suspends.
 */
package app.birth;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final /* synthetic */ class AnimationStartTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ AssetVideoPlayer this$0;
    public final /* synthetic */ int $target;

    public AnimationStartTask(AssetVideoPlayer assetVideoPlayer, int target, Continuation $completion) {
        super(2, $completion);
        this.this$0 = assetVideoPlayer;
        this.$target = target;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new AnimationStartTask(this.this$0, this.$target, completion);
    }

    public Object invoke(Object scope, Object continuation) {
        ((AnimationStartTask)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public final Object invokeSuspend(Object result) {
        // Rethrows when resumed with a failed result, so the player is never touched on failure.
        ResultKt.throwOnFailure(result);
        this.this$0.getPlayer().seekToDefaultPosition(this.$target);
        return Unit.INSTANCE;
    }
}
