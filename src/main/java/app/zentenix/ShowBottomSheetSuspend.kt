/*
 * Asks the holder's sheet state to show, suspending until that call returns.
 */
package app.zentenix

import app.folder.settings.SheetStateHolder

suspend fun showBottomSheetSuspend(sheetHolder: SheetStateHolder) {
    sheetHolder.sheetState.show()
}
