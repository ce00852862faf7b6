package app.distance

import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow
import io.belvinor.android.box.data.User

class ImageListViewModel(userIds: List<String>) : ViewModel() {

    /**
     * Starts loading with no images and not refreshing.
     */
    private val _loading: MutableStateFlow<Boolean> = MutableStateFlow(true)

    // Writable: FriendsListCollector sets it by compare-and-set.
    val loading: MutableStateFlow<Boolean> = _loading

    private val _imageBitmaps: MutableStateFlow<List<ImageBitmap>> = MutableStateFlow(emptyList())

    val imageBitmaps = _imageBitmaps.asStateFlow()

    private val _userIds: MutableStateFlow<List<String>> = MutableStateFlow(userIds)

    val userIds = _userIds.asStateFlow()

    private val _refreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Writable: FriendsListLoader sets it from the friends response (new friend requests).
    val refreshing: MutableStateFlow<Boolean> = _refreshing

    // The friends the page lists; FriendsListLoader fills it from the share-music friends request.
    val images: MutableStateFlow<List<User>> = MutableStateFlow(emptyList())

    // The friends page (FriendsPageKt) collects these; FriendsListLoader writes the selected ids
    // and reads the mode flag through them.
    val imagesFlow: StateFlow<List<User>> get() = images
    val userIdsFlow: StateFlow<List<String>> get() = userIds
    val userIdsState: MutableStateFlow<List<String>> get() = _userIds
    val refreshingFlow: StateFlow<Boolean> get() = refreshing
    val loadingFlow: StateFlow<Boolean> get() = loading
    val loadingState: ImageListViewModel get() = this

    /**
     * The friends page's load, as FriendsListCollector does it: loading takes the mode flag, and
     * only in that mode are the activity's selected ids pushed.
     */
    fun loadFriends(expanded: Boolean, selectedUserIds: List<String>) {
        _loading.value = expanded
        if (expanded) updateUserIds(selectedUserIds)
    }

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
