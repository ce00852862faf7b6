package app.distance

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import io.belvinor.android.box.data.User

/**
 * The friends page's list (FriendsPageKt, kind 24): one row per listed friend; a row is marked
 * when its id is selected, and a tap selects it (single mode) or toggles it (FriendItemContent).
 */
class FriendsListItems(
    private val friends: State<List<User>>,
    private val singleMode: State<Boolean>,
    private val viewModel: ImageListViewModel,
    private val selectedIds: State<List<String>>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(friends.value) { friend ->
            FriendItemContent(friend, singleMode, viewModel, selectedIds)(this)
        }
    }
}

/** The friends page's top bar action: the friends icon (FriendsListIconLambda). */
@Composable
fun FriendsTopBarActions(context: Context) {
    FriendsListIconLambda(context)()
}
