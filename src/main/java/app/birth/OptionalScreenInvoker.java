/*
 * Restart callback that re-invokes one of two widget style composables with a stored modifier,
 * index and action. Branch 0 calls the plain style and any other value calls the foreground
 * variant. Both receive the stored changed flags with the force bit set.
 */
package app.birth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class OptionalScreenInvoker implements Function2 {
    public final int branch;
    public final Function0 action;
    public final int changed;
    public final int index;
    public final Modifier modifier;

    /**
     * The argument order differs from the field order: the first int is the index, the second is
     * the changed flags and the third is the branch.
     */
    public OptionalScreenInvoker(int i, int i2, int i3, Modifier modifier, Function0 function0) {
        this.branch = i3;
        this.modifier = modifier;
        this.index = i;
        this.action = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.branch;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BirthKt.WidgetStyle(this.modifier, this.index, this.action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BirthKt.WidgetStyleWithForeground(this.modifier, this.index, this.action, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
