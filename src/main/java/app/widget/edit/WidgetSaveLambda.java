package app.widget.edit;

import o0o0O0o.o0O0000O_2;

/**
 * Coroutine body that updates the photo watermark record for this fragment's widget.
 */
public final class WidgetSaveLambda extends o0O0000O_2 implements o0o0O.OooOOOO_2 {
    public final CommonWidgetEditFragment host;

    public WidgetSaveLambda(CommonWidgetEditFragment host, o0o0O0OO.o0O0000O_2 completion) {
        super(1, completion);
        this.host = host;
    }

    @Override
    public final o0o0O0OO.o0O0000O_2 create(o0o0O0OO.o0O0000O_2 completion) {
        return new WidgetSaveLambda(this.host, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        WidgetSaveLambda lambda = (WidgetSaveLambda) create((o0o0O0OO.o0O0000O_2) completion);
        o0o0O00o.o00000O_2 unit = o0o0O00o.o00000O_2.OooO00o;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o0o0O0o0.oo0o0Oo_2 suspended = o0o0O0o0.oo0o0Oo_2.COROUTINE_SUSPENDED;
        o0o0OO0.o00O0O0O_2.Oooo00o(result);
        CommonWidgetEditFragment fragment = this.host;
        // Resolves the lazily created updater before the static update call.
        WatermarkRecordUpdater value = (WatermarkRecordUpdater) fragment.recordUpdater.getValue();
        // Index and type are read when the body runs, so the latest values are used.
        int index = fragment.widgetIndex;
        String type = fragment.widgetType;
        WatermarkRecordUpdater.updatePhotoWatermark(index, type);
        return o0o0O00o.o00000O_2.OooO00o;
    }
}
