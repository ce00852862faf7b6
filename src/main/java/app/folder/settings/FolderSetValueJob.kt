/*
 * Sets typeState to the marker before showing the sheet, so the new type is in place first.
 */
package app.folder.settings

internal class FolderSetValueJob(
    private val repository: SheetStateHolder,
    private val value: FolderMarker,
) {
    suspend operator fun invoke() {
        repository.typeState.value = value
        repository.sheetState.show()
    }
}
