/*
 * Coroutine that inserts a widget built from the host fragment's current state and returns the
 * view model's result. It takes the selected photos and photo name from the host and reads the
 * textFour and textOne fields of the bound settings form. It passes these, with the item data and
 * an empty last string, to insertWidget. Unlike the Unit-returning lambdas, invoke returns
 * invokeSuspend's value directly, so the caller receives that int boxed as an Integer.
 */
package app.widget.edit;

import io.belvinor.android.box.data.ExploreItemData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

import app.viewbinding.DetailSettingsBinding;

public final class ExploreItemSubmitLambda extends SuspendLambda implements Function1<Object, Object> {
    public final DetailSettingsBinding form;
    public final VelroZaWidgetFragment host;
    public final ExploreItemData itemData;

    public ExploreItemSubmitLambda(VelroZaWidgetFragment host, ExploreItemData data, DetailSettingsBinding binding, Continuation completion) {
        super(1, completion);
        this.host = host;
        this.itemData = data;
        this.form = binding;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new ExploreItemSubmitLambda(this.host, this.itemData, this.form, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((ExploreItemSubmitLambda) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        VelroZaWidgetFragment host = this.host;
        WatermarkWidgetViewModel value = host.getViewModel();
        ArrayList list = host.getSelectedPhotos();
        String photoName = host.getPhotoName();
        DetailSettingsBinding binding = this.form;
        // The form text is read when the coroutine runs, not when it is built, so edits made after
        // construction are included.
        String fourText = binding.textFour.getText().toString();
        String oneText = binding.textOne.getText().toString();
        // The arguments are photos, item, name, fourth text, first text and pattern; the pattern
        // slot is empty here.
        int i = value.insertWidget(list, this.itemData, photoName, fourText, oneText, "");
        return new Integer(i);
    }
}
