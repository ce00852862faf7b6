/*
 * Re-runs one of five composables with a stored modifier, content lambda, enabled flag and changed
 * mask, so Compose can restart that one call on its own. Compose passes a Composer and an Integer
 * to invoke. classId picks the target, and each target gets the stored values plus recomputed
 * changed flags. Two constructors fill the same fields from different argument orders.
 */
package app.box.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.theme2.ThemeInstallScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.components.SubmitKt;
import app.compose.components.VipFeatureKt;

public final class ComposeCallWrapper implements Function2 {
    // selects which composable this wrapper re-invokes
    public final int classId;

    /**
     * Modifier passed unchanged to whichever target classId selects.
     */
    public final Modifier $modifier;

    /**
     * Content lambda passed to the target; it is a raw Function2, so its signature is not checked
     * here.
     */
    public final Function2 $content;

    public final boolean $enabled;

    /**
     * Changed-flag mask from the original call; invoke ORs in the low bit before each
     * re-invocation.
     */
    public final int $$changed;

    /**
     * Argument order is modifier, content, enabled; i becomes $$changed and i2 becomes classId.
     */
    public ComposeCallWrapper(Modifier modifier, Function2 function2, boolean z, int i, int i2) {
        this.classId = i2;
        this.$modifier = modifier;
        this.$content = function2;
        this.$enabled = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Values 0 to 3 each pick one target, and any other value, including a negative one,
        // reaches vipFeature.
        switch (i) {
            case 0:
                // Serves only as a null check: a null second argument throws here, and its value
                // is otherwise unused.
                num.getClass();
                // The low bit is Compose's force flag, so the restarted call runs instead of
                // skipping; for example, a stored mask of 6 becomes 7 before updateChangedFlags.
                int i2 = this.$$changed | 1;
                PyramidSettingKt.boxSwitch(RecomposeScopeImplKt.updateChangedFlags(i2), composer, this.$modifier, this.$content, this.$enabled);
                break;
            case 1:
                num.getClass();
                int i3 = this.$$changed | 1;
                ThemeInstallScreenKt.InstallButton(RecomposeScopeImplKt.updateChangedFlags(i3), composer, this.$modifier, this.$content, this.$enabled);
                break;
            case 2:
                num.getClass();
                int i4 = this.$$changed | 1;
                // LoadingButton takes the composer and flags after its own parameters, plus a
                // trailing 0.
                SubmitKt.LoadingButton(this.$modifier, this.$content, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(i4), 0);
                break;
            case 3:
                num.intValue();
                int i5 = this.$$changed | 1;
                SubmitKt.WidgetActionButton(RecomposeScopeImplKt.updateChangedFlags(i5), composer, this.$modifier, this.$content, this.$enabled);
                break;
            default:
                num.getClass();
                int i6 = this.$$changed | 1;
                VipFeatureKt.vipFeature(RecomposeScopeImplKt.updateChangedFlags(i6), composer, this.$modifier, this.$content, this.$enabled);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the same fields as the other constructor, for callers that pass enabled before
     * content.
     */
    public ComposeCallWrapper(Modifier modifier, boolean z, Function2 function2, int i, int i2) {
        this.classId = i2;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$content = function2;
        this.$$changed = i;
    }
}
