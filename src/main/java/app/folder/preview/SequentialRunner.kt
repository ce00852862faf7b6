package app.folder.preview

import app.folder.settings.SheetStateHolder

internal suspend fun SheetStateHolder.runSequence(nextStep: suspend () -> Unit) {
    // The collapse finishes before the next step runs, because both are suspending calls.
    hideSheet()
    nextStep.invoke()
}

/**
 * The folder page's "collapse, then go on" job (FolderActionDispatcher2 kind 2): [step] is the
 * suspending next step the page hands over as a plain function value.
 */
internal class SequentialRunner(
    private val repository: SheetStateHolder,
    private val step: (Any?) -> Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        repository.runSequence(step as suspend () -> Unit)
    }
}
