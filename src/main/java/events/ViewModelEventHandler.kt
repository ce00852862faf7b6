package events

import app.distance.FriendsListLoader
import app.distance.ImageListViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The friends page's load effect (FriendsPageKt, kind 15): fetches the friends list into the
 * page's view model.
 */
class ViewModelEventHandler(
    private val viewModel: ImageListViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FriendsListLoader(viewModel)()
    }
}
