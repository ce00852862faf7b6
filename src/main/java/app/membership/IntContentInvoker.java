/*
 * Restart callback for three composables that each take one object and two ints. The four-int
 * constructor takes its branch from its last argument and stores a Modifier, while the string
 * constructor always selects branch 2, the system info header. Which int is the flag word depends
 * on the branch, and invoke sets the force bit only on that one.
 */
package app.membership;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.weather.CatWeatherKt;
import ui.sysinfo.overview.SystemInfoUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntContentInvoker implements Function2 {
    public final int branch;
    public final int $containerColor1;
    /**
     * $modifier holds a Modifier in branches 0 and 1 and the header text string in branch 2; a
     * mismatched branch makes the cast in invoke throw.
     */
    public final Object $modifier;
    public final int $value;

    public IntContentInvoker(int i, String str, int i2) {
        this.branch = 2;
        this.$containerColor1 = i;
        this.$modifier = str;
        this.$value = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.branch;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Branch 0 treats $containerColor1 as the flag word and passes $value as the
                // trailing int; branches 1 and 2 do the reverse, forcing $value and passing
                // $containerColor1 as an ordinary argument.
                PayWallSheetKtKt.PayWallLoading((Modifier) this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$containerColor1 | 1), this.$value);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.$modifier;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$value | 1);
                CatWeatherKt.renderImageItem(this.$containerColor1, updateChangedFlags, composer, modifier);
                return Unit.INSTANCE;
            default:
                SystemInfoUiKt.infoHeader((String) this.$modifier, composer, this.$containerColor1, RecomposeScopeImplKt.updateChangedFlags(this.$value | 1));
                return Unit.INSTANCE;
        }
    }

    public IntContentInvoker(Modifier modifier, int i, int i2, int i3) {
        this.branch = i3;
        this.$modifier = modifier;
        this.$containerColor1 = i;
        this.$value = i2;
    }
}
