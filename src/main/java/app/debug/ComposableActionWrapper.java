/*
 * Re-invokes one of four composables that each take a single string, choosing the target by kind.
 * The text and flag word are fixed at construction and replayed the same way on every invoke,
 * which returns Unit.
 */
package app.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.box.compose.WithdrawScreens;

import app.shortcut.ui.ShortcutToolKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.sharemusic.ShareMusicPersonalKt;

public final class ComposableActionWrapper implements Function2 {
    /**
     * Selects the target: 0, 1 and 2 pick specific composables, and any other value, negative
     * included, falls to the default branch.
     */
    public final int kind;
    public final String name;
    /**
     * Changed-flag word. Each call sets its low bit before passing it through the runtime's
     * updateChangedFlags, so a stored 4 becomes 5.
     */
    public final int value;

    public ComposableActionWrapper(String str, int i, int i2) {
        this.kind = i2;
        this.name = str;
        this.value = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        switch (this.kind) {
            case 0:
                String str = this.name;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                DebugHelperKt.DebugText(str, composer2, updateChangedFlags);
                break;
            case 1:
                String str2 = this.name;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                WithdrawScreens.customTipsText(str2, composer2, updateChangedFlags2);
                break;
            case 2:
                String str3 = this.name;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                ShortcutToolKtKt.ShortcutSelectedText(str3, composer2, updateChangedFlags3);
                break;
            default:
                String str4 = this.name;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                ShareMusicPersonalKt.ShareMusicDateItem(str4, composer2, updateChangedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
