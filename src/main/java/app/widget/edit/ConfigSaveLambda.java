/*
 * Coroutine body that refreshes the widget editor's preview once it is launched on a scope. If the
 * host fragment has a non-empty photo name, it shows the unlocked badge and renders the first
 * selected photo, or null when none are selected. invoke builds a fresh copy through create, runs
 * invokeSuspend at once and returns Unit, so nothing here suspends.
 */
package app.widget.edit;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ConfigSaveLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VelroZaWidgetFragment host;

    public ConfigSaveLambda(VelroZaWidgetFragment host, Continuation completion) {
        super(2, completion);
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConfigSaveLambda(this.host, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ConfigSaveLambda lambda = (ConfigSaveLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed result that carries a failure is rethrown here, before the host is touched.
        ResultKt.throwOnFailure(result);
        VelroZaWidgetFragment host = this.host;
        // An empty name, length 0, skips both steps and leaves the badge and preview as they were.
        if (host.getPhotoName().length() > 0) {
            host.showUnlockedBadge();
            host.renderPreview(kotlin.collections.CollectionsKt.firstOrNull(host.getSelectedPhotos()));
        }
        return Unit.INSTANCE;
    }
}
