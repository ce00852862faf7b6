/*
 * Hides the sheet of the given holder when run from a coroutine.
 */
package app.folder.settings

internal class FolderLoadJob(
    private val repository: SheetStateHolder,
) {
    suspend operator fun invoke() {
        repository.hideSheet()
    }
}
