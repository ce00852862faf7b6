package app.distance;

import java.util.List;

import io.belvinor.android.box.ui.distance.DistanceSettingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The setting screen's effect (DistanceSettingContent kind 0): whenever the friend, the distance,
 * the widget data or the nickname change, the activity renders the widget's previews again
 * (renderWidgetPreviews, one per theme) and the view model's preview list (locationState, the list
 * the theme pager pages through) takes them.
 */
public final class PreviewRefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DistanceSettingActivity activity;
    private int label;

    public PreviewRefreshEffect(DistanceSettingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreviewRefreshEffect(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreviewRefreshEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                obj = this.activity.renderWidgetPreviews(this);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ((MutableStateFlow) this.activity.getWidgetViewModel().getLocationState()).setValue((List) obj);
        return Unit.INSTANCE;
    }
}
