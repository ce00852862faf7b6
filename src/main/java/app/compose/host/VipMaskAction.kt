/*
 * Acts as one of several VipPurchaseMaskView callbacks, chosen by the integer selector. Selectors
 * 0, 3 and any unhandled value open the VIP screen from the mask's context, 1 binds an entry item
 * to the view, and 2 sets the mask's visibility from the current user. The same instance can be
 * passed as a plain function or registered as a LiveData observer, since onChanged only forwards
 * to invoke.
 */
package app.compose.host

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.explore.actions.ExploreDataHolder
import app.explore3.ActivityLauncher
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.base.VipPurchaseMaskView

// Callbacks of VipPurchaseMaskView; the selector picks which one this instance runs.
class VipMaskAction(
    private val view: VipPurchaseMaskView,
    private val selector: Int
) : (Any?) -> Any?, Observer<Any?> {
    /** As a LiveData observer (selector 2, the user), each value runs the callback. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(arg: Any?): Any? {
        when (selector) {
            0 -> {
                // The cast only checks that the argument is a View; the clicked view itself is
                // unused, and the launch goes through the mask's own context.
                arg as View
                val context = view.context
                ActivityLauncher.openVip(context, null)
                return Unit
            }

            1 -> {
                VipPurchaseMaskView.setupDataView(view, arg as ExploreDefaultEntryItemData)
                return Unit
            }

            2 -> {
                val user = arg as User?
                // Non-VIP users only get the mask hidden when the sentence item is paid.
                if (user == null || !user.isVip) {
                    val item = ExploreDataHolder.WidgetDataFactory.instance()
                        .findItem("sentence", "medium", "")
                    // With no medium sentence item found, the non-VIP user keeps the mask; only
                    // the flag is set, and the view's visibility is left as it was.
                    if (item == null) {
                        view.maskShown = true
                        return Unit
                    } else {
                        val config = item.config
                        if (config != null) {
                            val paymentInfo = config.paymentInfo
                            if (paymentInfo != null && paymentInfo.isPaid) {
                                view.isVisible = false
                                view.maskShown = false
                                return Unit
                            }
                        }
                        // Reached when the config or payment info is null or the item is not paid.
                        view.maskShown = true
                        return Unit
                    }
                }
                // VIP users get both the view hidden and the mask flag cleared.
                view.isVisible = false
                view.maskShown = false
                return Unit
            }

            3 -> {
                arg as View
                val context = view.context
                ActivityLauncher.openVip(context, null)
                return Unit
            }

            else -> {
                arg as View
                val context = view.context
                ActivityLauncher.openVip(context, null)
                return Unit
            }
        }
    }
}
