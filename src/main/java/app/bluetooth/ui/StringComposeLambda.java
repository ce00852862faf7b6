/*
 * Stores the arguments of one BluetoothGuideScreens.renderFooter call and replays it when Compose
 * invokes this object with a Composer as the first argument. The second argument is never read.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Recomposition callback that re-invokes the guide footer composable with its captured arguments.
 */
public final class StringComposeLambda implements Function2 {
    public final Modifier modifier;
    public final int columnCount, rowCount;
    public final String label;
    public final Function0 onClick;
    public final boolean visible;
    /**
     * Unlike the other stored values, this one is not forwarded as is: invoke sets its low bit and
     * runs it through updateChangedFlags first.
     */
    public final int changed;

    public StringComposeLambda(final Modifier modifier, final int columnCount, final int rowCount, final String label, final Function0 onClick, final boolean visible, final int changed) {
        this.modifier = modifier;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.label = label;
        this.onClick = onClick;
        this.visible = visible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object a, final Object b) {
        final Composer gear = (Composer) a;
        final int changedWord = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Column and row counts, label, click handler and visibility flag go out in the order they
        // were stored, with the Composer placed before the change word.
        BluetoothGuideScreens.renderFooter(modifier, columnCount, rowCount, label, onClick, visible, gear, changedWord);
        return Unit.INSTANCE;
    }
}
