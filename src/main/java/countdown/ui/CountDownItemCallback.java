/*
 * Click callback that reports an item's id to onReorder when it was created enabled.
 */
package countdown.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.widget.data.CountDownEventDbData;

public final class CountDownItemCallback implements Function0 {
    public final /* synthetic */ boolean notify;
    public final /* synthetic */ Function1 onReorder;
    public final /* synthetic */ CountDownEventDbData item;

    public /* synthetic */ CountDownItemCallback(boolean z, Function1 callback1, CountDownEventDbData countDownEventDbData) {
        this.notify = z;
        this.onReorder = callback1;
        this.item = countDownEventDbData;
    }

    @Override
    public final Object invoke() {
        // With notify false nothing is reported, and Unit is still returned, so callers see the
        // same result either way.
        if (this.notify) {
            Integer num = this.item.getId();
            this.onReorder.invoke(num);
        }
        return Unit.INSTANCE;
    }
}
