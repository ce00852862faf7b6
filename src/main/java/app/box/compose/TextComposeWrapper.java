/*
 * Re-invokes one of three composables that take a title and subtitle, using the stored strings and
 * changed mask so Compose can restart that call alone. classId 0 and 1 pick the first two targets,
 * and any other value picks ThemeInfo.
 */
package app.box.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.clear.PurchaseVipScreenKt;

import app.theme2.ThemeDetailKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposeWrapper implements Function2 {
    // selects which composable this wrapper re-invokes
    public final int classId;

    public final String $title;

    public final String $subtitle;

    public final int $$changed;

    public TextComposeWrapper(String str, String str2, int i, int i2) {
        this.classId = i2;
        this.$title = str;
        this.$subtitle = str2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Setting the low force bit before updateChangedFlags makes the restarted call run
                // rather than skip.
                int i2 = this.$$changed | 1;
                WithdrawScreens.stepItem(this.$title, this.$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(i2));
                break;
            case 1:
                int i3 = this.$$changed | 1;
                PurchaseVipScreenKt.MedalText(this.$title, this.$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(i3));
                break;
            default:
                int i4 = this.$$changed | 1;
                ThemeDetailKt.ThemeInfo(this.$title, this.$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(i4));
                break;
        }
        return Unit.INSTANCE;
    }
}
