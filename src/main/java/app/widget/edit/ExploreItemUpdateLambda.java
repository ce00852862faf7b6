package app.widget.edit;

import io.belvinor.android.box.data.ExploreItemData;

import o0o0O0o.o0O0000O_2;

/**
 * Coroutine body that inserts a widget from the fragment's preview items and pattern.
 */
public final class ExploreItemUpdateLambda extends o0O0000O_2 implements o0o0O.OooOOOO_2 {
    public final WidgetEditFragment host;
    public final ExploreItemData itemData;

    public ExploreItemUpdateLambda(WidgetEditFragment host, ExploreItemData data, o0o0O0OO.o0O0000O_2 completion) {
        super(1, completion);
        this.host = host;
        this.itemData = data;
    }

    @Override
    public final o0o0O0OO.o0O0000O_2 create(o0o0O0OO.o0O0000O_2 completion) {
        return new ExploreItemUpdateLambda(this.host, this.itemData, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((ExploreItemUpdateLambda) create((o0o0O0OO.o0O0000O_2) completion)).invokeSuspend(o0o0O00o.o00000O_2.OooO00o);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o0o0O0o0.oo0o0Oo_2 suspended = o0o0O0o0.oo0o0Oo_2.COROUTINE_SUSPENDED;
        o0o0OO0.o00O0O0O_2.Oooo00o(result);
        WidgetEditFragment fragment = this.host;
        // The three nulls and the flag 28 stand for photo name and text fields this screen does
        // not provide; the index is returned boxed.
        int index = WatermarkWidgetViewModel.insertWidget(fragment.getViewModel(), fragment.previewItems, this.itemData, null, null, null, fragment.pattern, 28);
        return new Integer(index);
    }
}
