/*
 * Stores two spacing floats, a Modifier, an index, a List, a click callback and changed flags.
 * When invoked with a Composer and an Integer, it redraws BluetoothSettingStyle with these values.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SpacedListComposeWrapper implements Function2 {
    public final float startSpacing;
    public final float endSpacing;
    public final Modifier modifier;
    public final int index;
    public final List items;
    public final Function1 onClick;
    public final int changedFlags;

    public SpacedListComposeWrapper(float startSpacing, float endSpacing, Modifier modifier, int index, List items,
            Function1 onClick, int changedFlags) {
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
        this.modifier = modifier;
        this.index = index;
        this.items = items;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // ComposeFunction2
    public final Object invoke(Object first, Object second) {
        // Sets the lowest bit of the captured changed flags before updateChangedFlags. The cast
        // and getClass that follow reject a null or non-Integer second argument, whose value is
        // otherwise unused.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ((Integer) second).getClass();
        // The trailing 0 is BluetoothSettingStyle's last int argument and is the same on every
        // call.
        bluetooth.ComposableSectionHostKt.BluetoothSettingStyle(this.startSpacing, this.endSpacing, this.modifier, this.index, this.items,
                this.onClick, (Composer) first, changed, 0);
        return Unit.INSTANCE;
    }
}
