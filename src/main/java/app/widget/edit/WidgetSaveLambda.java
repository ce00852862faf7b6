/*
 * Coroutine that records a watermark update for the common edit fragment. It reads the fragment's
 * position and widget type and passes them to WatermarkRecordUpdater.updatePhotoWatermark. invoke
 * creates a fresh instance, runs invokeSuspend at once and returns Unit, so the call finishes
 * before invoke returns.
 */
package app.widget.edit;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class WidgetSaveLambda extends SuspendLambda implements Function1<Object, Object> {
    public final CommonWidgetEditFragment host;

    public WidgetSaveLambda(CommonWidgetEditFragment host, Continuation completion) {
        super(1, completion);
        this.host = host;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new WidgetSaveLambda(this.host, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        WidgetSaveLambda lambda = (WidgetSaveLambda) create((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CommonWidgetEditFragment fragment = this.host;
        // Resolves the lazily created updater before the static update call.
        WatermarkRecordUpdater value = (WatermarkRecordUpdater) fragment.recordUpdater.getValue();
        // Position and type are read when the coroutine runs, not when it is built.
        int index = fragment.getPosition();
        String type = fragment.getWidgetType();
        // The update call is static, so the resolved updater instance is not passed to it.
        WatermarkRecordUpdater.updatePhotoWatermark(index, type);
        return Unit.INSTANCE;
    }
}
