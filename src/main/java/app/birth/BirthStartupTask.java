/*
 * Coroutine body run against an AssetVideoPlayer: it calls ResourceHelper.launch, logs through the
 * player's logger, then tells the player to play when ready. Like the other suspend lambdas here,
 * invoke builds a fresh copy and runs it straight through, because nothing in it suspends.
 */
package app.birth;

import app.helper.ResourceHelper;

import app.actions.lambda.ProviderLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final /* synthetic */ class BirthStartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ AssetVideoPlayer this$0;

    public BirthStartupTask(AssetVideoPlayer assetVideoPlayer, Continuation $completion) {
        super(2, $completion);
        this.this$0 = assetVideoPlayer;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new BirthStartupTask(this.this$0, completion);
    }

    public Object invoke(Object scope, Object continuation) {
        ((BirthStartupTask)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any of the steps below run.
        ResultKt.throwOnFailure(result);
        ResourceHelper.launch(null, new ProviderLambda(7));
        this.this$0.logger.info(new ProviderLambda(9));
        // This step comes last, so playback is requested only after the launch call and the log
        // entry.
        this.this$0.getPlayer().setPlayWhenReady(true);
        return Unit.INSTANCE;
    }
}
