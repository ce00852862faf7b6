/*
 * Restart callback for two pay-wall composables, the continue button and the product list, which
 * share this object's untyped fields. Each constructor fixes the branch and decides what param1 to
 * param5 hold. invoke casts them back, then calls the composable with the force bit set on the
 * right flag word.
 */
package app.membership;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.links.Channel2;
import app.purchase.BillingPeriod;
import app.purchase.PurchaseProduct;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentWrapper implements Function2 {
    public final int branch;
    /**
     * changed and changed1 swap roles between branches: in branch 0, changed is the flag word and
     * changed1 is a trailing int passed unchanged; in branch 1, changed is an ordinary int
     * argument and changed1 is the flag word.
     */
    public final int changed;
    public final int changed1;
    public final Modifier modifier;
    public final Object param1;
    public final Function param2;
    public final Channel2 param3;
    public final Object param4;
    public final Object param5;

    /**
     * Branch 0 stores the product, click action, billing period, Channel2 item and label string;
     * param3 holds the Channel2 in both branches, so it is passed without a cast.
     */
    public ContentWrapper(Modifier modifier, PurchaseProduct purchaseProduct, Function0 function0, BillingPeriod billingPeriod, Channel2 actionItem, String str, int i, int i2) {
        this.branch = 0;
        this.modifier = modifier;
        this.param1 = purchaseProduct;
        this.param2 = function0;
        this.param4 = billingPeriod;
        this.param3 = actionItem;
        this.param5 = str;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Branch 1 stores the product list, an int, three callbacks and the Channel2 item; only the
     * last int, changed1, is a flag word.
     */
    public ContentWrapper(Modifier modifier, List list, int i, Function1 callback1, Channel2 actionItem, Function1 callback12, Function1 callback13, int i2) {
        this.branch = 1;
        this.modifier = modifier;
        this.param1 = list;
        this.changed = i;
        this.param2 = callback1;
        this.param3 = actionItem;
        this.param4 = callback12;
        this.param5 = callback13;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.branch;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                PurchaseProduct purchaseProduct = (PurchaseProduct) this.param1;
                Function0 function0 = (Function0) this.param2;
                BillingPeriod billingPeriod = (BillingPeriod) this.param4;
                String label = (String) this.param5;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PayWallSheetKtKt.ContinueButton(this.modifier, purchaseProduct, function0, billingPeriod, this.param3, label, composer, updateChangedFlags, this.changed1);
                return Unit.INSTANCE;
            default:
                List list = (List) this.param1;
                Function1 callback1 = (Function1) this.param2;
                Function1 callback12 = (Function1) this.param4;
                Function1 callback13 = (Function1) this.param5;
                // The force bit goes on changed1 here because changed carries the int argument of
                // PayWallProducts; for example, changed1 6 becomes 7.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1 | 1);
                PayWallSheetKtKt.PayWallProducts(this.modifier, list, this.changed, callback1, this.param3, callback12, callback13, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
