/*
 * Restart lambda that replays a call to ImageResourceList.render with the modifier, the three int
 * arguments and the click callback captured at construction, using the Composer Compose passes in.
 */
package sign.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class SignSettingContent implements Function2 {

    public final Modifier modifier;

    public final int count;

    public final int total;

    public final int page;

    public final Function1 onClick;

    public final int changed;

    public final int flags;

    public SignSettingContent(Modifier modifier, int count, int total, int page, Function1 onClick, int changed, int flags) {
        this.modifier = modifier;
        this.count = count;
        this.total = total;
        this.page = page;
        this.onClick = onClick;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * The second argument from Compose is not read.
     */
    @Override
    public final Object invoke(Object composer, Object _arg) {
        Composer composer1 = (Composer) composer;
        // Bit 1 forces the replayed call to run instead of skipping, and only this first mask goes
        // through updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask is handed over exactly as captured.
        int defaultFlags = this.flags;
        ImageResourceList.render(this.modifier, this.count, this.total, this.page, this.onClick, composer1, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
