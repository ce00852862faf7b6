/*
 * Re-invokes one of two application item composables with the stored modifier, application data
 * and flags. Type 0 calls MusicJumpUi.MusicAppItem, and any other type calls
 * ThemeReplaceIconScreenKtKt.applicationItem.
 */
package app.music.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData;

import app.theme2.ThemeReplaceIconScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// 父类原型: ComposeFunctions.Function2
public final class AppSelectorItemContent implements Function2 {
    public final int $type;
    public final Modifier modifier;
    public final ApplicationData data;
    /**
     * The changed mask captured from the original call, and it is reused on each invocation.
     */
    public final int flags;

    public AppSelectorItemContent(Modifier modifier, ApplicationData data, int flags, int type) {
        this.$type = type;
        this.modifier = modifier;
        this.data = data;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Integer changed = (Integer) p2;
        switch ($type) {
            case 0:
                // Unboxing changed throws if it is null; its value plays no part in the flags
                // passed on.
                changed.intValue();
                // Setting bit 0 of the stored flags and running them through updateChangedFlags
                // gives the mask for the repeated call; for example, stored flags 6 become 7
                // before the update.
                int recomposedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MusicJumpUi.MusicAppItem(modifier, data, composer, recomposedFlags);
                return Unit.INSTANCE;
            default:
                // getClass only dereferences changed, so a null value throws here just as in the
                // other branch.
                changed.getClass();
                int recomposedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ThemeReplaceIconScreenKtKt.applicationItem(modifier, data, composer, recomposedFlags2);
                return Unit.INSTANCE;
        }
    }
}
