/*
 * Coroutine that inserts a widget for the given item data through the edit fragment's view model.
 * It uses the fragment's preview items and pattern and leaves the three text slots empty. invoke
 * returns invokeSuspend's value, so the caller gets the insert result as an Integer.
 * PhotoSettingComposable remembers one instance of it as the submit handler.
 */
package app.widget.edit;

import io.belvinor.android.box.data.ExploreItemData;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class ExploreItemUpdateLambda extends SuspendLambda implements Function1<Object, Object> {
    public final WidgetEditFragment host;
    public final ExploreItemData itemData;

    public ExploreItemUpdateLambda(WidgetEditFragment host, ExploreItemData data, Continuation completion) {
        super(1, completion);
        this.host = host;
        this.itemData = data;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new ExploreItemUpdateLambda(this.host, this.itemData, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((ExploreItemUpdateLambda) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        WidgetEditFragment fragment = this.host;
        // previewItems and pattern are read when the coroutine runs, so the values current at
        // submit time are used.
        int index = fragment.getViewModel().insertWidget(fragment.previewItems, this.itemData, "", "", "", fragment.pattern);
        return new Integer(index);
    }
}
