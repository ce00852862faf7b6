/*
 * Runs a one-step coroutine that, when its flag is set, reports through ResourceHelper and then
 * starts playback on the given AssetVideoState. It never suspends, so a single invokeSuspend call
 * finishes it.
 */
package app.guide.questionnaire;

import helpers.ResourceHelper;

import app.actions.lambda.ProviderLambda;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class GuideSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean shouldNotify;
    public final AssetVideoState controller;


    public GuideSubmitCoroutine(boolean $shouldNotify, AssetVideoState $controller, Continuation completion) {
        super(2, completion);
        this.shouldNotify = $shouldNotify;
        this.controller = $controller;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance carrying the same flag and controller, bound to the new
        // completion.
        return new GuideSubmitCoroutine(this.shouldNotify, this.controller, completion);
    }

    @Override
    public Object invoke(Object value, Object value1) {
        return ((GuideSubmitCoroutine)this.create((CoroutineScope)value, (Continuation)value1)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public Object invokeSuspend(Object object) {
        Object s = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result is a failure, this rethrows it before any work happens.
        ResultKt.throwOnFailure(object);
        // When the flag is false the coroutine completes with Unit, and nothing is reported or
        // played.
        if (shouldNotify) {
            ResourceHelper.report(null, new ProviderLambda(7));
            this.controller.play();
        }

        return Unit.INSTANCE;
    }
}
