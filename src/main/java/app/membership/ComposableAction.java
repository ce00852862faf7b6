/*
 * Restart callback for two membership composables that both take a Modifier and a MainViewModel.
 * The constructor's parameter order fixes the branch: modifier first gives branch 0, the pay-wall
 * sheet, and view model first gives branch 1, the lifetime purchase header. invoke passes the
 * stored changed flags with the force bit set, so the restarted composable runs again instead of
 * skipping.
 */
package app.membership;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.clear.PurchaseLifeVipScreenKtKt;
import app.explore.viewmodel.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {
    public final int branch;
    public final int changed;
    public final MainViewModel mainViewModel;
    public final Modifier modifier;

    public ComposableAction(Modifier modifier, MainViewModel mainViewModel, int i) {
        this.branch = 0;
        this.modifier = modifier;
        this.mainViewModel = mainViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.branch;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                PayWallSheetKtKt.PayWallSheet(this.modifier, this.mainViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Header takes the view model before the modifier, matching the order of the
                // second constructor.
                PurchaseLifeVipScreenKtKt.Header(this.mainViewModel, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ComposableAction(MainViewModel mainViewModel, Modifier modifier, int i) {
        this.branch = 1;
        this.mainViewModel = mainViewModel;
        this.modifier = modifier;
        this.changed = i;
    }
}
