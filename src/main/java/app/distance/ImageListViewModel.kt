package app.distance

import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.ViewModel
import flow.FlowHolder
import flow.MutableStateFlow
import flow.StateFlowFactory

class ImageListViewModel(userIds: List<String>) : ViewModel() {

    /**
     * Starts loading with no images and not refreshing.
     */
    private val _loading: MutableStateFlow<Boolean> = StateFlowFactory.create(true)

    val loading = FlowHolder(_loading)

    private val _imageBitmaps: MutableStateFlow<List<ImageBitmap>> = StateFlowFactory.create(emptyList())

    val imageBitmaps = FlowHolder(_imageBitmaps)

    private val _userIds: MutableStateFlow<List<String>> = StateFlowFactory.create(userIds)

    val userIds = FlowHolder(_userIds)

    private val _refreshing: MutableStateFlow<Boolean> = StateFlowFactory.create(false)

    val refreshing = FlowHolder(_refreshing)

    /**
     * Replaces the user id list with a compare-and-set loop.
     */
    fun updateUserIds(userIds: List<String>) {
        // Retry until the new list is swapped in atomically
        while (true) {
            val current = _userIds.value
            // Fails only if another writer changed the value in between, so the loop rereads and
            // retries.
            if (_userIds.compareAndSet(current, userIds)) {
                return
            }
        }
    }
}
