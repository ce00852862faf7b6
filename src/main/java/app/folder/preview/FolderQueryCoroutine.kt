package app.folder.preview

import kotlinx.coroutines.CoroutineScope

// Runs the handler's query for the given id
internal class FolderQueryCoroutine(
    private val folder: CircleFolderSettingHandler,
    private val id: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Returns whatever the query produces, so callers receive an untyped result.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope): Any? {
        // The query runs in the caller's coroutine; the scope is not used.
        return folder.stepKey.query(id)
    }
}
