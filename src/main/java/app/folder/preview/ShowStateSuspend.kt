/*
 * Records the chosen marker in typeState, then shows the sheet through sheetState.
 */
package app.folder.preview

import app.folder.settings.FolderMarker
import app.folder.settings.SheetStateHolder

suspend fun SheetStateHolder.showState(flowItem: FolderMarker) {
    typeState.value = flowItem
    sheetState.show()
}
