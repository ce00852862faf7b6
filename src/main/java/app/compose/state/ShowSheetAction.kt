/*
 * Suspends until the holder's sheet state finishes showing the sheet.
 */
package app.compose.state

import app.folder.settings.SheetStateHolder

suspend fun SheetStateHolder.showSheet() {
    sheetState.show()
}
