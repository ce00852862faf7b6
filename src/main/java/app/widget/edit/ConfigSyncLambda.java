/*
 * Coroutine that syncs the editor's visible state with the host fragment. When the photo name is
 * non-empty, it shows the unlocked badge and redraws the preview from the first selected photo, or
 * from null if the list is empty. Each invoke goes through create to get a new instance, runs its
 * body at once and returns Unit.
 */
package app.widget.edit;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ConfigSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VelroZaWidgetFragment host;

    public ConfigSyncLambda(VelroZaWidgetFragment host, Continuation completion) {
        super(2, completion);
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConfigSyncLambda(this.host, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ConfigSyncLambda lambda = (ConfigSyncLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Fails fast if the coroutine was resumed with an exception instead of a value.
        ResultKt.throwOnFailure(result);
        VelroZaWidgetFragment host = this.host;
        // A name of length 0 means there is no photo to show, so neither the badge nor the preview
        // is updated.
        if (host.getPhotoName().length() > 0) {
            host.showUnlockedBadge();
            host.renderPreview(kotlin.collections.CollectionsKt.firstOrNull(host.getSelectedPhotos()));
        }
        return Unit.INSTANCE;
    }
}
