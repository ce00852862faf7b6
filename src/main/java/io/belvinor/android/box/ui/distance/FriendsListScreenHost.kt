package io.belvinor.android.box.ui.distance

import androidx.compose.runtime.Composable
import app.compose.host.ActivityContentHost
import app.distance.FriendsListScreen

/**
 * The friends list page's content: the friends list screen on the activity's view model, inside
 * the app's content host (as FriendsListContent kind 1 composes it). [selectedUserIds] are the
 * ids handleIntent already handed to the view model (loadFriends), which marks them in the list.
 */
@Composable
internal fun FriendsListActivity.ScreenContentByState(selectedUserIds: List<String>) {
    ActivityContentHost.BoxCompose(this) {
        FriendsListScreen(friendsViewModel.value)
    }
}
