package clicks

import android.content.Context
import androidx.compose.runtime.State
import app.explore3.DeviceUtils
import app.model.UserListHolder
import io.belvinor.android.box.data.User
import org.greenrobot.eventbus.EventBus

/**
 * The friends page's confirm button (FriendsPageKt, kind 17): the listed friends whose ids are
 * selected go out as one UserListHolder event (the distance setting takes the first, the share
 * music setting updates the friends' visibility from all of them), then the page closes.
 */
class StateClickAction(
    private val context: Context,
    private val friends: State<List<User>>,
    private val selectedIds: State<List<String>>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val ids = selectedIds.value
        val picked = ArrayList(friends.value.filter { it.id in ids })
        EventBus.getDefault().post(UserListHolder(picked))
        DeviceUtils.finishActivity(context)
    }
}
