/*
 * Fetches the share-music friends list and writes it into the view model's state: the images, a
 * refreshing flag, and the visible friends' ids.
 */
package app.distance

import auth.HttpFacade
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.ShareFriendsResponse

class FriendsListLoader(val state: ImageListViewModel) {
    suspend operator fun invoke() {
        // Any failure while loading is caught and ignored
        runCatching {
            val httpResult = HttpFacade.getRequest(
                url = "/v1/widgets/share-music/friends",
                clazz = ShareFriendsResponse::class
            ).toRequest()
            val data = DialogHelper.awaitResult(httpResult, 1) as ShareFriendsResponse
            // A null data list becomes an empty list, and a null hasNewFriendsRequest becomes
            // false.
            state.images.value = data.data ?: emptyList()
            state.refreshing.value = data.hasNewFriendsRequest ?: false
            // Ids are written only while loadingFlow is false. Entries with canVisible null or
            // false add no id.
            if (!state.loadingState.loadingFlow.value) {
                state.userIdsState.value = data.data?.filter { it.canVisible ?: false }?.map { it.id } ?: emptyList()
            }
        }
    }
}
