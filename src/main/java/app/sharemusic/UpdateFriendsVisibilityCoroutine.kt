/*
 * Sends the ids of the given users to the server as the friend-visibility list. When the server
 * reports success, it replaces the view model's shareMusicMode state with those users. Exceptions
 * are caught here and do not reach the caller.
 */
package app.sharemusic

import app.ui.helpers2.DialogHelper
import auth.HttpFacade
import io.belvinor.android.box.data.SuccessResponse
import io.belvinor.android.box.data.User

suspend fun updateFriendsVisibility(users: ArrayList<User>, owner: ShareMusicViewModel3) {
    try {
        // The ids keep the order of users, and duplicates are kept.
        val ids = users.mapTo(ArrayList()) { it.id }
        val builder =
            HttpFacade.getTyped("/v1/widgets/share-music/updateFriendsVisibility", SuccessResponse::class).apply {
                addParam(ids, "ids")
            }
        val obs = builder.dataObservable()
        val response = DialogHelper.awaitResult(obs, 2) as SuccessResponse?

        if (response?.success == true) {
            val flow = owner.shareMusicMode
            // Retry until the state update wins the compare-and-set
            while (true) {
                val prev = flow.value
                if (flow.compareAndSet(prev, users)) break
            }
        }
    } catch (e: Throwable) {
        Result.failure<Unit>(e)
    }
}
