/*
 * Stores thirteen display values and two changed masks, all fixed at construction. Each call to
 * invoke passes them to TeldeMexGroup in the same order, together with the Composer it was given.
 */
package app.folder.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback that re-invokes teldeMexGroup with the captured arguments when its scope is
 * invalidated.
 */
public final class SettingsContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $labelPrimary;
    public final int $labelSecondary;
    public final Modifier $modifier;
    public final boolean $showIcon;
    public final String $title;
    public final String $type;
    public final int $valuePrimary;
    public final int $valueSecondary;
    public final int $valueTertiary;
    public final int $widthDp;
    public final String description;
    public final int heightDp;
    public final int iconResId;
    public final String subtitle;

    /**
     * The parameters follow TeldeMexGroup's argument order. Many neighbouring parameters are ints
     * (values, labels, sizes, icon id), so swapping two of them would still compile but would show
     * the wrong numbers.
     */
    public SettingsContent(Modifier modifier, int valuePrimary, int valueSecondary, int labelPrimary, int labelSecondary, int widthDp, int heightDp, int iconResId, String title, String subtitle, int valueTertiary, boolean showIcon, String description, int changed, int changed1) {
        this.$modifier = modifier;
        this.$valuePrimary = valuePrimary;
        this.$valueSecondary = valueSecondary;
        this.$labelPrimary = labelPrimary;
        this.$labelSecondary = labelSecondary;
        this.$widthDp = widthDp;
        this.heightDp = heightDp;
        this.iconResId = iconResId;
        this.$title = title;
        this.subtitle = subtitle;
        this.$valueTertiary = valueTertiary;
        this.$showIcon = showIcon;
        this.description = description;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        // $type is always null and is not passed on to teldeMexGroup.
        this.$type = null;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first mask gets its low bit set before updateChangedFlags; the second mask is
        // passed through as captured. For example, a $$changed of 6 is updated as 7, while a
        // $$changed1 of 6 is updated as 6. Both masks must stay in this order, after the Composer,
        // to match TeldeMexGroup's parameter list.
        TeldeMexDetailKt.TeldeMexGroup(this.$modifier, this.$valuePrimary, this.$valueSecondary, this.$labelPrimary, this.$labelSecondary, this.$widthDp, this.heightDp, this.iconResId, this.$title, this.subtitle, this.$valueTertiary, this.$showIcon, this.description, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
        return Unit.INSTANCE;
    }
}
