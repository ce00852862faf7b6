/*
 * Holds every argument of one BluetoothSetting call so Compose can replay it. invoke takes the
 * Composer from its first argument and ignores the second. It then calls BluetoothSetting again
 * with the stored values and two change words derived afresh.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Recomposition callback that re-invokes the Bluetooth setting composable with its captured arguments.
 */
public final class ListComposeLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final float width, height;
    public final boolean enabled;
    public final int selectedIndex;
    public final List items;
    public final boolean checked;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * Both change-flag words are captured at construction and never altered, so every replay
     * derives its flags from the same starting values.
     */
    public final int changed, changed1;

    public ListComposeLambda(final Modifier modifier, final String title, final float width, final float height, final boolean enabled, final int selectedIndex, final List items, final boolean checked, final Function1 onSelect, final Function0 onDismiss, final int changed, final int changed1) {
        this.modifier = modifier;
        this.title = title;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.checked = checked;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(final Object a, final Object b) {
        final Composer gear = (Composer) a;
        // OR-ing 1 into changed sets its lowest bit before updateChangedFlags rewrites it;
        // changed1 on the next line goes through without that bit, so only the first word carries
        // it.
        final int changedWord = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        final int changed1Word = RecomposeScopeImplKt.updateChangedFlags(changed1);
        // Arguments go out in the order they were stored, with the Composer cast from a placed
        // before the two change words.
        bluetooth.ComposableSectionHostKt.BluetoothSetting(modifier, title, width, height, enabled, selectedIndex, items, checked, onSelect, onDismiss, gear, changedWord, changed1Word);
        return Unit.INSTANCE;
    }
}
