/*
 * Composable wrapper that fills its box with a ConstraintLayout. It passes the items, count,
 * handler and constraint lambda unchanged to CircleFolderPreviewLayoutContent, which builds the
 * preview's contents.
 */
package app.folder.preview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import io.belvinor.android.box.ui.folder.model.ShortcutData

internal class CircleFolderPreview2(
    private val itemCount: Int,
    private val folderItems: List<ShortcutData>,
    private val host: CircleFolderSettingHandler,
    private val contentLambda: (ConstrainScope) -> Unit,
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            CircleFolderPreviewLayoutContent(
                folderItems = folderItems,
                itemCount = itemCount,
                host = host,
                contentLambda = contentLambda,
            )
        }
    }
}
