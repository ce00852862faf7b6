package app.widget.edit;

import io.belvinor.android.box.data.ExploreItemData;

import java.util.ArrayList;

import o0o0O0o.o0O0000O_2;

import app.viewbinding.DetailSettingsBinding;

/**
 * Coroutine body that inserts a new widget built from the selected photos, the photo name and two
 * form fields.
 */
public final class ExploreItemSubmitLambda extends o0O0000O_2 implements o0o0O.OooOOOO_2 {
    public final DetailSettingsBinding form;
    public final VelroZaWidgetFragment host;
    public final ExploreItemData itemData;

    public ExploreItemSubmitLambda(VelroZaWidgetFragment host, ExploreItemData data, DetailSettingsBinding binding, o0o0O0OO.o0O0000O_2 completion) {
        super(1, completion);
        this.host = host;
        this.itemData = data;
        this.form = binding;
    }

    @Override
    public final o0o0O0OO.o0O0000O_2 create(o0o0O0OO.o0O0000O_2 completion) {
        return new ExploreItemSubmitLambda(this.host, this.itemData, this.form, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((ExploreItemSubmitLambda) create((o0o0O0OO.o0O0000O_2) completion)).invokeSuspend(o0o0O00o.o00000O_2.OooO00o);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o0o0O0o0.oo0o0Oo_2 suspended = o0o0O0o0.oo0o0Oo_2.COROUTINE_SUSPENDED;
        o0o0OO0.o00O0O0O_2.Oooo00o(result);
        VelroZaWidgetFragment host = this.host;
        WatermarkWidgetViewModel value = (WatermarkWidgetViewModel) host.viewModel.getValue();
        ArrayList list = host.selectedPhotos;
        String photoName = host.photoName;
        DetailSettingsBinding binding = this.form;
        // Text is read when the body runs, not when the lambda is made, so the latest field
        // contents are used.
        String fourText = binding.textFour.getText().toString();
        String oneText = binding.textOne.getText().toString();
        // The trailing 32 is passed with a null argument; the insert's return value is handed back
        // to the caller boxed as an Integer.
        int i = WatermarkWidgetViewModel.insertWidget(value, list, this.itemData, photoName, fourText, oneText, null, 32);
        return new Integer(i);
    }
}
