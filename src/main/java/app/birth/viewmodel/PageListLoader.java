package app.birth.viewmodel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import o0o0O0.o00000O0;
import o0o0O0.o00000_2;

import app.widget.data.BatteryWidgetDbData;

/**
 * Coroutine body that rebuilds the page list from the handler's display mode and publishes it to
 * the handler's items state.
 */
public final /* synthetic */ class PageListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ BatterySettingHandler this$0;

    public PageListLoader(BatterySettingHandler viewModel, Continuation $completion) {
        super(2, $completion);
        this.this$0 = viewModel;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new PageListLoader(this.this$0, completion);
    }

    public Object invoke(Object scope, Object continuation) {
        ((PageListLoader)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Mode 0 yields two entries differing only in their second argument (0 and 1); any other
        // mode yields a single entry whose third argument is the mode value.
        List list = this.this$0.getDisplayMode().getIntValue() == 0 ? o00000O0.OooOO0(new BatteryWidgetDbData[]{new BatteryWidgetDbData(0, 0, 0), new BatteryWidgetDbData(0, 1, 0)}) : o00000_2.OooO0OO(new BatteryWidgetDbData(0, 0, this.this$0.getDisplayMode().getIntValue()));
        // The new list replaces the previous value outright; nothing is merged.
        this.this$0.getItems().setValue(list);
        return Unit.INSTANCE;
    }
}
