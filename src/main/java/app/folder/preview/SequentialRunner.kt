package app.folder.preview

import app.folder.settings.SheetStateHolder

internal suspend fun SheetStateHolder.runSequence(nextStep: suspend () -> Unit) {
    // The collapse finishes before the next step runs, because both are suspending calls.
    hideSheet()
    nextStep.invoke()
}
