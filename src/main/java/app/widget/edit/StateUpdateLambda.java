package app.widget.edit;

import java.util.ArrayList;

import o0o0O0o.o0O0000O_2;

/**
 * Coroutine body that writes the current preview items and pattern back to the view model for this
 * widget id.
 */
public final class StateUpdateLambda extends o0O0000O_2 implements o0o0O.OooOOOO_2 {
    public final WidgetEditFragment host;

    public StateUpdateLambda(WidgetEditFragment host, o0o0O0OO.o0O0000O_2 completion) {
        super(1, completion);
        this.host = host;
    }

    @Override
    public final o0o0O0OO.o0O0000O_2 create(o0o0O0OO.o0O0000O_2 completion) {
        return new StateUpdateLambda(this.host, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        StateUpdateLambda lambda = (StateUpdateLambda) create((o0o0O0OO.o0O0000O_2) completion);
        o0o0O00o.o00000O_2 unit = o0o0O00o.o00000O_2.OooO00o;
        // The body runs synchronously, so invoke always returns unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o0o0O0o0.oo0o0Oo_2 suspended = o0o0O0o0.oo0o0Oo_2.COROUTINE_SUSPENDED;
        o0o0OO0.o00O0O0O_2.Oooo00o(result);
        WidgetEditFragment fragment = this.host;
        WatermarkWidgetViewModel viewModel = fragment.getViewModel();
        ArrayList list = fragment.previewItems;
        String pattern = fragment.pattern;
        viewModel.update(fragment.widgetId, list, pattern);
        return o0o0O00o.o00000O_2.OooO00o;
    }
}
