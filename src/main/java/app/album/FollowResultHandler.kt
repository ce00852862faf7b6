/*
 * Runs with a request result and reports it. Argument order picks the case: (user, view) gives
 * case 0, which posts FollowEvent and then toasts. (view, user) gives case 1, which toasts and
 * then posts UnfollowEvent. The value must be a SuccessResponse and user must be non-null, or the
 * cast or !! throws.
 */
package app.album

import android.widget.TextView
import app.util.format.UserWrapper as FollowEvent
import app.util.format.RemoveUserEvent as UnfollowEvent
import io.belvinor.android.box.data.SuccessResponse
import io.belvinor.android.box.data.User
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils

// Posts the follow state event and shows a toast after a successful request
class FollowResultHandler private constructor(
  val caseIndex: Int,
  val view: TextView,
  val user: User?
) : (Any?) -> Unit {

  constructor(view: TextView, user: User?) : this(1, view, user)

  constructor(user: User?, view: TextView) : this(0, view, user)

  override fun invoke(value: Any?) {
    val response = value as SuccessResponse
    when (caseIndex) {
      0 -> {
        FollowEvent(user!!).let { EventBus.getDefault().post(it) }
        view.context.getString(2131888139).let { ToastUtils.show(it) }
      }
      else -> {
        2131888159
          .let { view.context.getString(it) }
          .let { ToastUtils.show(it) }
        UnfollowEvent(user!!).let { EventBus.getDefault().post(it) }
      }
    }
  }
}
