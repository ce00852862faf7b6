/*
 * A composable row-content function that draws a trailing arrow item through
 * SettingItems.endArrowItem, shared as one stateless INSTANCE. It wraps the drawing in trace
 * events only while tracing is on.
 */
package app.zentenix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.components.SettingItems

class ZenteNixTypeSwitchLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When the changed flags masked with 0x11 equal 16 and the composer is skipping, the group
        // is skipped and its earlier output is kept; otherwise the item is drawn again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -534529218, changed, -1,
                    "io.belvinor.android.box.ui.zenteNix.ComposableSingletons\$ZenteNixTypeSwitchSettingKt.lambda-1.<anonymous> (ZenteNixTypeSwitchSetting.kt:212)"
                )
            }
            // Passes null and 0 as the first and last arguments, so this item takes no outside
            // input.
            SettingItems.endArrowItem(null, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ZenteNixTypeSwitchLambda()
    }

}
