/*
 * Re-runs EventItem for one countdown event with the arguments captured at creation, on whatever
 * composer invoke receives. It has the Composer-plus-int shape that Compose uses to recompose a
 * scope. The int it receives is unboxed but not used.
 */
package countdown.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.widget.data.CountDownEventDbData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CountDownItemContent2 implements Function2 {
    public final /* synthetic */ int $changed;
    public final /* synthetic */ CountDownEventDbData item;
    public final /* synthetic */ int index;
    public final /* synthetic */ boolean isHighlighted;
    public final /* synthetic */ boolean isChecked;
    public final /* synthetic */ Function1 onClick;
    public final /* synthetic */ Function2 content;
    public final /* synthetic */ Function1 onLongClick;

    public /* synthetic */ CountDownItemContent2(CountDownEventDbData countDownEventDbData, int i, boolean z, boolean z2, Function1 callback1, Function2 function2, Function1 callback12, int i2) {
        this.item = countDownEventDbData;
        this.index = i;
        this.isHighlighted = z;
        this.isChecked = z2;
        this.onClick = callback1;
        this.content = function2;
        this.onLongClick = callback12;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        CountDownEventDbData countDownEventDbData = this.item;
        int i = this.index;
        boolean z = this.isHighlighted;
        boolean z2 = this.isChecked;
        Function1 callback1 = this.onClick;
        Function2 function2 = this.content;
        Function1 callback12 = this.onLongClick;
        // OR-ing 1 sets the low bit of the saved changed flags, so EventItem treats the call as
        // forced, and updateChangedFlags then adjusts the rest. For example, a captured $changed
        // of 0 becomes 1 before the update.
        int $default = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        // Arguments follow the constructor order, so each captured value lands in its matching
        // parameter.
        CountDownEventKtKt.EventItem(countDownEventDbData, i, z, z2, callback1, function2, callback12, composer, $default);
        return Unit.INSTANCE;
    }
}
