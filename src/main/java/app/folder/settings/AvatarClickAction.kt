package app.folder.settings

/**
 * FolderActionDispatcher2's kind 1 job: the folder sheet closes, then [step] (a suspending step the
 * sheet's content hands over, such as putting the picked app into the folder) runs.
 */
internal class AvatarClickAction(
    private val repository: SheetStateHolder,
    private val step: (Any?) -> Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        hideSheetAndNotify(repository, step as suspend () -> Unit)
    }
}
