/*
 * Replays one ActionButton.render call with the arguments captured at construction. This lets the
 * compose runtime run that call again later through a plain two-argument function.
 */
package app.compose.host;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ToolbarCall implements Function2 {

    public final String text;
    public final Function2 content;
    public final long color;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ToolbarCall(String str, Function2 function2, long j, boolean z, Function0 function0, int i, int i2) {
        this.text = str;
        this.content = function2;
        this.color = j;
        this.enabled = z;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The int argument is only unboxed and then ignored. Instead, the stored changed flags
        // with the low bit set are passed on, which makes the callee recompose rather than skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActionButton.render(this.text, this.content, this.color, this.enabled, this.onClick, (Composer) obj, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
