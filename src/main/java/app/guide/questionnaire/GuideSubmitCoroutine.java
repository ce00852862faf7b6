package app.guide.questionnaire;

import helpers.ResourceHelper;

import app.actions.lambda.ProviderLambda;

import ComposeFunctions.Function2;

import suspendable.SuspendLambda;

import continuation.Continuation2;

import result.ResultKt;

import scope.CoroutineScope;

import suspension.CoroutineSingletons;

import basics.UnitValue;

public final class GuideSubmitCoroutine extends SuspendLambda implements Function2 {
    public final boolean shouldNotify;
    public final AssetVideoState controller;


    public GuideSubmitCoroutine(boolean $shouldNotify, AssetVideoState $controller, Continuation2 completion) {
        // The 2 is the arity: a scope and a continuation.
        super(2, completion);
        this.shouldNotify = $shouldNotify;
        this.controller = $controller;
    }

    @Override
    public Continuation2 create(Object value, Continuation2 completion) {
        // Each invocation gets a fresh instance that carries over the captured flag and
        // controller.
        return new GuideSubmitCoroutine(this.shouldNotify, this.controller, completion);
    }

    @Override
    public Object invoke(Object value, Object value1) {
        return ((GuideSubmitCoroutine)this.create((CoroutineScope)value, (Continuation2)value1)).invokeSuspend(UnitValue.INSTANCE);
    }
    @Override
    public Object invokeSuspend(Object object) {
        Object s = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure. The body never suspends, so it always
        // returns Unit.
        ResultKt.throwOnFailure(object);
        // Reporting and playback happen only when shouldNotify is set.
        if (shouldNotify) {
            ResourceHelper.report(null, new ProviderLambda(7));
            this.controller.play();
        }

        return UnitValue.INSTANCE;
    }
}
