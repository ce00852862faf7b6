/*
 * Suspends until the holder's sheet state finishes hiding the sheet.
 */
package app.compose.state

import app.folder.settings.SheetStateHolder

suspend fun SheetStateHolder.hideSheetAction() {
    sheetState.hide()
}
