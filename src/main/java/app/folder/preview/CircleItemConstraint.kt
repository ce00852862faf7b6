/*
 * Places an element on a circle around item, turning 22.5 degrees per index, so index 4 sits at 90
 * degrees, at 121.5 dp scaled by folderSelectActionSetting.
 */
package app.folder.preview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CircleItemConstraint(
    private val item: ConstrainedLayoutReference,
    private val index: Int,
    private val host: CircleFolderSettingHandler
) :
    (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        receiver.circular(
            item,
            angle = 22.5f * index,
            distance = 121.5.dp * host.folderSelectActionSetting
        )
    }
}
