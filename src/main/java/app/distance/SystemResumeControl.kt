package app.distance

import android.content.Context
import androidx.core.os.bundleOf
import app.explore3.startTargetActivity
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.distance.FriendsListActivity

/**
 * Click of the distance setting's friend row (ListGroup, kind 16): when the screen's check passes
 * (DistanceSettingActivity.checkLocationPermission, which shows its own dialog otherwise), the
 * friends list opens in single mode with the current friend preselected; the picked friend comes
 * back to the activity as a UserListHolder event.
 */
class SystemResumeControl(
    private val kind: Int,
    private val context: Context,
    private val onCheck: () -> Any?,
    private val user: User,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> {
                if (onCheck() == true) {
                    startTargetActivity(
                        context,
                        FriendsListActivity::class,
                        bundleOf(
                            "select_friend_is_single_mode" to true,
                            "select_user_id" to user.id
                        )
                    )
                }
            }
        }
    }
}

/**
 * Click of the distance setting's custom text row (ListGroup, kind 3): when the check passes, the
 * nickname dialog opens (it is shown while the view model's refreshing flag is set; confirming or
 * dismissing it clears the flag again).
 */
class DistanceTextRowAction(
    private val kind: Int,
    private val onCheck: () -> Any?,
    private val viewModel: GroupState,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> if (onCheck() == true) viewModel.refreshingState.value = true
        }
    }
}

/**
 * The submit bar's check (ListGroup's widgetSettingPager onCheck, kind 7): the submit handling
 * runs only when the screen's check passes.
 */
class DistanceCheckAction(
    private val onCheck: () -> Any?,
    private val viewModel: GroupState,
    private val kind: Int,
    private val context: Context,
) : (() -> Unit) -> Unit {
    override fun invoke(next: () -> Unit) {
        when (kind) {
            7 -> if (onCheck() == true) next()
        }
    }
}
