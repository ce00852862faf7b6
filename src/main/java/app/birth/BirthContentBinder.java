/*
 * Restart callback for two composables of the same shape. Variant 0 reruns BindContent on a
 * BirthAnimationActivity, and any other variant reruns PurchaseLifeVipScreen with a MainViewModel.
 * Both receive the stored flag and the saved changed mask with its lowest bit set, passed through
 * updateChangedFlags.
 */
package app.birth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.belvinor.android.box.ui.birth.BirthAnimationActivity;

import app.explore.viewmodel.MainViewModel;

import app.clear.PurchaseLifeVipScreenKtKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BirthContentBinder implements Function2 {
    public final /* synthetic */ int variant;
    // BirthAnimationActivity for variant 0, MainViewModel otherwise
    public final /* synthetic */ Object owner;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ int $$changed;

    /**
     * The parameters come in a different order from the fields. The type of owner must match
     * variant, because invoke casts it and a mismatch throws ClassCastException.
     */
    public BirthContentBinder(int changed, boolean flag, int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
        this.flag = flag;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                BirthAnimationActivity activity = (BirthAnimationActivity)this.owner;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                activity.BindContent(this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                MainViewModel viewModel = (MainViewModel)this.owner;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                PurchaseLifeVipScreenKtKt.PurchaseLifeVipScreen(viewModel, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
