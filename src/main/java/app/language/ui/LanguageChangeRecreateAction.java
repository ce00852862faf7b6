/*
 * Suspend lambda that recreates a stored activity when called with a Locale. invoke builds a fresh
 * instance through create, which copies the activity and keeps the Locale in locale. It then runs
 * the body once without suspending and returns Unit.
 */
package app.language.ui;

import androidx.core.app.ActivityCompat;

import io.belvinor.android.box.base.BaseActivity;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LanguageChangeRecreateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseActivity activity;
    public Object locale;

    public LanguageChangeRecreateAction(BaseActivity baseActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = baseActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LanguageChangeRecreateAction languageChangeRecreateAction = new LanguageChangeRecreateAction(this.activity, continuation);
        // Each call gets its own copy holding its Locale, so separate calls do not overwrite one
        // shared field.
        languageChangeRecreateAction.locale = obj;
        return languageChangeRecreateAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LanguageChangeRecreateAction) create((Locale) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so in that case the activity is not recreated.
        ResultKt.throwOnFailure(obj);
        Locale locale = (Locale) this.locale;
        MutableStateFlow mutableStateFlow = LocaleUtils.INSTANCE.getLocaleState();
        ActivityCompat.recreate(this.activity);
        return Unit.INSTANCE;
    }
}
