package app.drink;

import androidx.compose.runtime.State;

import io.belvinor.android.box.ui.drink.DrinkSettingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The drink setting page's preview effect: renders the widget previews for the current widget
 * data (loadPreviewBitmaps) each time the page's effect keys change.
 */
public final class PreviewBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DrinkSettingActivity activity;
    public final State dataState;

    public PreviewBitmapLoader(DrinkSettingActivity activity, State dataState, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.dataState = dataState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new PreviewBitmapLoader(this.activity, this.dataState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        PreviewBitmapLoader loader = (PreviewBitmapLoader) create((CoroutineScope) object, (Continuation) object2);
        return loader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        PreviewBitmapsKt.loadPreviewBitmaps(this.activity, this.dataState);
        return Unit.INSTANCE;
    }
}
