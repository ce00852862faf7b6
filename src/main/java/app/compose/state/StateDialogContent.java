/*
 * Acts as the restart body of one of two permission-setting composables: it stores that
 * composable's arguments and, when invoked with a Composer, calls it again with the same values.
 * The constructor that ran fixes kind, which picks the target: 0 for backgroundPermission, 1 for
 * necessityPermission. The state field holds the matching argument type for each target. The
 * second invoke argument is never read.
 */
package app.compose.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import island.IslandViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class StateDialogContent implements Function2 {

    public final int kind;

    public final IslandViewModel dialog;
    public final String title;
    public final boolean checked;
    public final boolean enabled;
    /**
     * Holds a MutableState when kind is 0 and a Function0 when kind is 1; invoke casts it by kind,
     * so each constructor must keep this pairing.
     */
    public final Object state;

    public final int flags;

    public StateDialogContent(IslandViewModel Dialog, String title, boolean checked, boolean enabled, Function0 action, int flags) {
        this.kind = 1;
        this.dialog = Dialog;
        this.title = title;
        this.checked = checked;
        this.enabled = enabled;
        this.state = action;
        this.flags = flags;
    }

    public StateDialogContent(boolean checked, final MutableState state, boolean enabled, IslandViewModel Dialog, String title, int flags)  {
        this.kind = 0;
        this.checked = checked;
        this.state = state;
        this.enabled = enabled;
        this.dialog = Dialog;
        this.title =  title;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // The changed mask gets its low bit set before updateChangedFlags adjusts it, so
                // the rerun is treated as forced rather than skippable.
                PermissionSettingKt.backgroundPermission(checked, (MutableState) state, enabled, dialog, title, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1), 0);
                return Unit.INSTANCE;
            default:
                PermissionSettingKt.necessityPermission(dialog, title, checked, enabled, (Function0) state, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
