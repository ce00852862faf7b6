/*
 * Places preview items on one of two rings around the parent, both with radii scaled by
 * folderSelectActionSetting.
 */
package app.folder.preview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class CircleItemPlacement(
    private val index: Int,
    private val host: CircleFolderSettingHandler,
    private val mode: Int,
) :
    (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        when (mode) {
            // Inner ring of 45-degree steps at 69 dp: index 1 sits at 0 degrees and index 3 at 90.
            0 -> {
                receiver.circular(
                    other = receiver.parent,
                    angle = 45f * (index - 1),
                    distance = 69.dp * host.folderSelectActionSetting
                )
            }
            else -> {
                // Any other mode uses the outer ring, offset by 9, so index 9 starts at 0 degrees
                // and index 13 sits at 90.
                receiver.circular(
                    other = receiver.parent,
                    angle = 22.5f * (index - 9),
                    distance = 121.5.dp * host.folderSelectActionSetting
                )
            }
        }
    }
}
