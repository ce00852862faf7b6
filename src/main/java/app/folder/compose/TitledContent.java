/*
 * Replays one of two composables that each take three strings, a modifier and a changed mask:
 * EventInfoItem or PriceDisplay. The constructor that was called fixes mode, and each invoke
 * passes the captured values and the given Composer to the matching target. The two constructors
 * differ only in argument order, so the same four fields serve both targets.
 */
package app.folder.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.clear.PurchaseLifeVipScreenKtKt;

public final class TitledContent implements Function2 {
    public final int $$changed;
    public final String $label;
    public final Modifier $modifier;
    public final String $title;
    public final String $value;
    // Set by the chosen constructor: 0 for the event info item, 1 for the price display
    public final int mode;

    /**
     * The modifier comes first here, as in EventInfoItem's parameter order.
     */
    public TitledContent(Modifier modifier, String title, String value, String label, int changed) {
        this.mode = 0;
        this.$modifier = modifier;
        this.$title = title;
        this.$value = value;
        this.$label = label;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The captured mask gets its low bit set, so a $$changed of 2 is updated as 3.
                TeldeMexDetailKt.EventInfoItem(this.$modifier, this.$title, this.$value, this.$label, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer priceComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // PriceDisplay takes the strings before the modifier, so the same fields are
                // passed in a different order than in mode 0.
                PurchaseLifeVipScreenKtKt.PriceDisplay(this.$title, this.$value, this.$label, this.$modifier, priceComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The strings come first, mirroring PriceDisplay. The subtitle and methodLabel arguments land
     * in $title and $label, so getting this order wrong would swap the displayed texts.
     */
    public TitledContent(String subtitle, String value, String methodLabel, Modifier modifier, int $$changed) {
        this.mode = 1;
        this.$title = subtitle;
        this.$value = value;
        this.$label = methodLabel;
        this.$modifier = modifier;
        this.$$changed = $$changed;
    }
}
