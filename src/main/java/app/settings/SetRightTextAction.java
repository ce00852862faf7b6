/*
 * Writes one string as the right-hand text of the itemAbout row in the advanced settings binding.
 * Each invoke makes a fresh instance with create, carrying over the binding and text, and runs it
 * at once. It has no suspension points, so it completes in one step and returns Unit.
 */
package app.settings;

import io.belvinor.android.box.databinding.FragmentAdvancedSettingBinding;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SetRightTextAction extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume throws here, before the view is touched.
        ResultKt.throwOnFailure(result);
        this.settingItem.itemAbout.setRightText(this.text);
        return Unit.INSTANCE;
    }

    public SetRightTextAction(FragmentAdvancedSettingBinding settingsBinding, String text, Continuation continuation) {
        super(2, continuation);
        this.settingItem = settingsBinding;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SetRightTextAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetRightTextAction(this.settingItem, this.text, continuation);
    }

    public final FragmentAdvancedSettingBinding settingItem;
    public final String text;
}
