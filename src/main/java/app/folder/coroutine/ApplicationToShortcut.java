/*
 * Defines a two-argument suspend lambda that takes a ShortcutData and returns a new ShortcutData
 * built from the captured ApplicationData. It ignores its argument and finishes without
 * suspending.
 */
package app.folder.coroutine;

import io.belvinor.android.box.ui.folder.model.ShortcutData;
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class ApplicationToShortcut extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplicationData $it;

    public ApplicationToShortcut(ApplicationData application, Continuation continuation) {
        super(2, continuation);
        this.$it = application;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The value passed to create is dropped, so each run depends only on the captured
        // application.
        return new ApplicationToShortcut(this.$it, $completion);
    }

    @Override
    public final Object invoke(Object shortcut, Object completion) {
        // The first argument is cast to ShortcutData, so a value of any other type throws
        // ClassCastException before the body runs.
        return ((ApplicationToShortcut) create((ShortcutData) shortcut, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed $result is rethrown; otherwise a new shortcut is built from the captured
        // application.
        ResultKt.throwOnFailure($result);
        return new ShortcutData(this.$it);
    }
}
