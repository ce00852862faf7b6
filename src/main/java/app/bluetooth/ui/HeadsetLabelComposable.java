/*
 * A stateless composable body, shared as one instance, that draws the bluetooth_connect_status
 * string as 14 sp text in the c_6D7077 color. ComposableLambdas wraps it under the same key,
 * 1658021208, that is used here for tracing.
 */
package app.bluetooth.ui;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import io.belvinor.android.box.R;

public final class HeadsetLabelComposable implements Function2 {
    public static final HeadsetLabelComposable instance = new HeadsetLabelComposable();

    @Override // ComposeFunction2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int flags = ((Number) second).intValue();
        // When the low two bits of flags equal 2 and the composer reports skipping, the body is
        // skipped with skipToGroupEnd instead of emitting the text.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are both guarded by isTraceInProgress, so events are recorded
            // only while tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1658021208, flags, -1, "io.belvinor.android.box.ui.bluetooth.compose.ComposableSingletons$BluetoothHeadsetKt.lambda-2.<anonymous> (BluetoothHeadset.kt:980)");
            }
            String text = StringResources_androidKt.stringResource(R.string.bluetooth_connect_status, composer, 6);
            long color = ColorResources_androidKt.colorResource(R.color.c_6D7077, composer, 6);
            long fontSize = TextUnitKt.getSp(14);
            TextKt.Text__4IGK_g(text, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
