/*
 * Returns a box-scoped composable that fills its space with a ConstraintLayout. It draws the
 * folder's shortcut items there through ShortcutFolderContent, passing the mode and click callback
 * through.
 */
package app.folder.preview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

// Style 2: preview laid out in a ConstraintLayout that fills the available size
internal fun FolderPreviewStyle2(
    mode: Int,
    items: List<CircularFolderIcon>,
    folder: CircleFolderSettingHandler,
    content: Function1<Long, Unit>
): @Composable BoxScope.() -> Unit = {
    ConstraintLayout(modifier = Modifier.Companion.fillMaxSize()) {
        val result = ShortcutFolderContent(
            contentScope = this,
            style = folder,
            data = items,
            onContentClicked = content,
            mode = mode
        )
        // ShortcutFolderContent returns a composable, and invoking it here places its items in
        // this layout's scope.
        result()
    }
}
