/*
 * Fills the end of a row with an upload state display, a 3 dp padded spacer, and the end arrow.
 */
package app.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bluetooth.ui.UploadState

internal class UploadStateItemContent(
    val text: String,
    val itemBuilder: Boolean,
    val onItemClick: Boolean,
    val mode: Boolean
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Arguments follow a different order from the fields: the three flags come first and the
        // text last.
        UploadState(Modifier, itemBuilder, onItemClick, mode, text)
        Spacer(Modifier.padding(3.dp))
        BoxSettingHorizontalItemEndArrow()
    }
}
