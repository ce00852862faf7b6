package state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The update download's state as the island reads it. DownloadService posts [fail] when it is
 * created: until a download of that run reports, the island shows no download in progress.
 */
object IslandViewState {
    private val failedState = MutableStateFlow(false)

    /** True once the download was marked failed. */
    val failed: StateFlow<Boolean> = failedState.asStateFlow()

    /** Marks the download failed. */
    @JvmStatic
    fun fail() {
        failedState.value = true
    }
}
