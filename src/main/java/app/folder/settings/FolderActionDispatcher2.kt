/*
 * Runs one of several coroutine actions, chosen by the fixed kind, on an argument it receives
 * untyped. Kind 0 stores a FolderMarker and shows the sheet, and kinds 1 and 2 wrap a function in
 * AvatarClickAction or SequentialRunner. Any other kind passes a FolderMarker to showState. Each
 * action is launched in the given scope, and invoke does not wait for it.
 */
package app.folder.settings

import app.folder.preview.SequentialRunner
import app.folder.preview.showState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FolderActionDispatcher2(
    private val scope: CoroutineScope,
    private val repository: SheetStateHolder,
    private val kind: Int,
) {
    // Kinds 1 and 2 hand back the launched job; the others return Unit.
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(o: Any): Any {
        when (kind) {
            0 -> {
                // An argument of the wrong type throws ClassCastException here, before anything is
                // launched.
                val data: FolderMarker = o as FolderMarker
                val job: FolderSetValueJob = FolderSetValueJob(repository, data)
                scope.launch { job() }
                return Unit
            }

            1 -> {
                val data: (Any?) -> Any? = o as (Any?) -> Any?
                val job: AvatarClickAction = AvatarClickAction(
                    repository,
                    data,
                )
                return scope.launch { job() }
            }

            2 -> {
                val data: (Any?) -> Any? = o as (Any?) -> Any?
                val job: SequentialRunner = SequentialRunner(repository, data)
                return scope.launch { job() }
            }

            else -> {}
        }
        // Every kind other than 0, 1 and 2 reaches this line, for example 3 or -1.
        val data: FolderMarker = o as FolderMarker
        scope.launch { repository.showState(data) }
        return Unit
    }
}
