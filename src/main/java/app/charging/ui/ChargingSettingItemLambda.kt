/*
 * Holds shared trailing content for a settings row: a drawable image, a 3 dp padded spacer, then
 * the end arrow, placed in order within the RowScope.
 */
package app.charging.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.components.BoxSettingHorizontalItemEndArrow

object ChargingSettingItemLambda {
    /**
     * Because this is a val on an object, every caller reuses one lambda instance.
     */
    val content: @Composable RowScope.() -> Unit = {
        androidx.compose.foundation.Image(
            painter = painterResource(id = 2131231692),
            contentDescription = null
        )
        Spacer(modifier = Modifier.padding(3.dp))
        BoxSettingHorizontalItemEndArrow()
    }
}
