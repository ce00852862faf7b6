/*
 * Restart callback that re-runs one of several text composables with a stored modifier and string
 * whenever Compose restarts its scope. The constructor stores a branch number plus the arguments,
 * and invoke chooses the composable by branch. It passes the stored changed flags with the force
 * bit set. The two-argument constructor always selects branch 3, the widget description; the
 * four-argument one takes the branch from its last argument.
 */
package app.birth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.weather.CatWeatherKtKt;
import app.compose.components.WidgetComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.health.HealthComponentsKt;

public final class BirthScreenInvoker implements Function2 {
    /**
     * Selects the composable in invoke: values 0 to 8 map to fixed calls, and any other value
     * falls through to the title.
     */
    public final int branch;
    public final String tag;
    public final Modifier modifier;
    public final int changed;

    public BirthScreenInvoker(Modifier modifier, String str, int i, int i2) {
        this.branch = i2;
        this.modifier = modifier;
        this.tag = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer arrives as the first argument; the second must be a non-null Integer, but
        // its value is ignored because the stored changed flags are used instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.branch) {
            case 0:
                // Setting bit 0 of the stored flags marks the call as forced, so the restarted
                // composable does not skip; for example changed 4 becomes 5 before
                // updateChangedFlags.
                BirthKt.Title(this.modifier, this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                BirthKt.Description(this.modifier, this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                WidgetComponentsKt.WidgetName(this.modifier, this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                WidgetComponentsKt.WidgetDescription(this.modifier, this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                CatWeatherKtKt.CatWeatherSettingDescribe(this.modifier, this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                // The two count-down items take a trailing defaults mask, passed as 0 so that no
                // parameter falls back to its default.
                HealthComponentsKt.CountDownDigitItem(this.modifier, this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 6:
                HealthComponentsKt.CountDownUnitItem(this.modifier, this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 7:
                bluetooth.ComposableSectionHostKt.BluetoothSettingDescribe(this.modifier, this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 8:
                BirthKt.Description(this.modifier, this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any branch outside 0 to 8, negatives included, renders the title just like branch 0.
            default:
                BirthKt.Title(this.modifier, this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public BirthScreenInvoker(String str, Modifier modifier, int i) {
        this.branch = 3;
        this.tag = str;
        this.modifier = modifier;
        this.changed = i;
    }
}
