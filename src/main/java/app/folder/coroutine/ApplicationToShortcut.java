package app.folder.coroutine;

import io.belvinor.android.box.ui.folder.model.ShortcutData;
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData;

import core.UnitValue;

import suspension.Continuation2;

import continuation.SuspendLambda;

import results.ResultKt;

import intrinsics.CoroutineSingletons;

import ComposeFunctions.Function2;

/**
 * Suspend lambda that ignores its input shortcut and builds a ShortcutData from the captured
 * application.
 */
public final class ApplicationToShortcut extends SuspendLambda implements Function2 {
    public final ApplicationData $it;

    public ApplicationToShortcut(ApplicationData application, Continuation2 continuation) {
        super(2, continuation);
        this.$it = application;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 $completion) {
        // The incoming value is not stored, because the result depends only on $it.
        return new ApplicationToShortcut(this.$it, $completion);
    }

    @Override
    public final Object invoke(Object shortcut, Object completion) {
        return ((ApplicationToShortcut) create((ShortcutData) shortcut, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; the lambda never suspends.
        ResultKt.ensureSuccess($result);
        return new ShortcutData(this.$it);
    }
}
