/*
 * Suspending wrapper that hands off to the holder's hideSheet() call.
 */
package app.compose.state

import app.folder.settings.SheetStateHolder

suspend fun SheetStateHolder.runSheetSuspend() {
    hideSheet()
}
