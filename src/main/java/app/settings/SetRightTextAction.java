package app.settings;

import app.viewbinding.SettingsBinding;

import app.function.Function2;

import app.common.UnitResult;

import app.coroutines.impl.SuspendLambda;

import app.coroutines.intrinsics.CoroutineSingletons;

import app.util4.ResultKt;

import app.coroutines.CoroutineScope;

import app.coroutines.base.Continuation;

/**
 * Coroutine body that sets the given text as the right-hand text of the about row.
 */
public final class SetRightTextAction extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the view is touched.
        ResultKt.throwIfFailure(result);
        this.settingItem.itemAbout.setRightText(this.text);
        return UnitResult.INSTANCE;
    }

    public SetRightTextAction(SettingsBinding settingsBinding, String str, Continuation continuation) {
        super(2, continuation);
        this.settingItem = settingsBinding;
        this.text = str;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it at once with a unit
        // result. The scope argument is cast but not kept.
        return ((SetRightTextAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsBinding settingsBinding = this.settingItem;
        String str = this.text;
        SetRightTextAction action = new SetRightTextAction(settingsBinding, str, continuation);
        return action;
    }

    public final SettingsBinding settingItem;
    public final String text;
}
