package app.folder.settings

// Hides the sheet first, then runs the given block.
suspend fun hideSheetAndNotify(
    state: SheetStateHolder,
    handler: suspend () -> Unit
) {
    // The handler runs only after the hide has finished suspending.
    state.hideSheet()
    handler()
}
