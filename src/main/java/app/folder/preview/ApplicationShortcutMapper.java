/*
 * Suspend lambda that maps any incoming ShortcutData to a new ShortcutData built from the captured
 * ApplicationData. invoke makes a fresh copy through create and runs its body at once, and that
 * body contains no suspension point.
 */
package app.folder.preview;

import io.belvinor.android.box.ui.folder.model.ShortcutData;
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class ApplicationShortcutMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplicationData applicationData;

    public ApplicationShortcutMapper(ApplicationData applicationData, Continuation continuation2) {
        super(2, continuation2);
        this.applicationData = applicationData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ApplicationShortcutMapper(this.applicationData, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The ShortcutData argument is cast but never kept, so the result depends only on
        // applicationData.
        return ((ApplicationShortcutMapper) create((ShortcutData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the resume value is a failed Result; the Unit passed by invoke
        // goes straight through.
        ResultKt.throwOnFailure(obj);
        return new ShortcutData(this.applicationData);
    }
}
