/*
 * Provides one shared composable row-content lambda that draws a fixed drawable with no content
 * description, then a small gap, then the settings end arrow.
 */
package app.bluetooth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.components.BoxSettingHorizontalItemEndArrow

/**
 * As a single JvmField value, the lambda is created once and reused by every caller. Its Spacer
 * has no size of its own, so 3 dp padding on each side makes a 6 by 6 dp gap.
 */
object HorizontalItemLambda {
    // Row content: icon, small spacer, end arrow
    @JvmField
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(id = 2131231692),
            contentDescription = null
        )
        Spacer(
            modifier = Modifier.padding(3.dp)
        )
        BoxSettingHorizontalItemEndArrow()
    }
}
