/*
 * Loads the friend list from the server and publishes only the visible friends into the view
 * model's shareMusicMode state. Exceptions are caught here and do not reach the caller.
 */
package app.sharemusic

import app.ui.helpers2.DialogHelper
import auth.HttpFacade
import io.belvinor.android.box.data.ShareFriendsResponse

suspend fun loadVisibleFriends(owner: ShareMusicViewModel3) {
    try {
        val req = HttpFacade.getRequest(
            "/v1/widgets/share-music/friends",
            ShareFriendsResponse::class
        )
        val obs = req.dataObservable()
        val response = DialogHelper.awaitResult(obs, 2) as ShareFriendsResponse?

        val flow = owner.shareMusicMode
        // Retry until the state update wins the compare-and-set
        while (true) {
            val prev = flow.value
            // Entries whose canVisible is null are dropped along with those that are false; a null
            // response or null data publishes an empty list.
            val list = response?.data?.filter { it.canVisible == true } ?: emptyList()
            if (flow.compareAndSet(prev, list)) break
        }
    } catch (e: Throwable) {
        Result.failure<Unit>(e)
    }
}
