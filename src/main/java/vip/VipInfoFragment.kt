/*
 * A VIP info page built on BaseBindingFragment that supplies the binding inflater and a setup
 * callback, keeps the loaded lifetime product, and fills the VIP labels from a User. bindVipInfo
 * turns the user's flags into label text and visibility. A null user counts as not VIP on every
 * label, and the open-VIP tip also stays hidden for a null user.
 */
package vip

import android.widget.TextView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.explore3.setClickListenerSafe
import app.widget.content.PageType
import app.purchase.PurchaseProduct
import app.ui.binding.BaseBindingFragment
import app.user.UserViewModel
import app.viewbinding.FragmentVipBinding
import vip.VipLabelClickAction as LambdaDispatcher
import app.widget.WidgetUtils.takeIfVisible
import io.belvinor.android.box.data.User
import java.text.SimpleDateFormat
import java.util.Date

class VipInfoFragment : BaseBindingFragment<FragmentVipBinding>() {

    override fun isSpecialPage(): Boolean = true
    override fun defaultPageName(): PageType = PageType.VIP_INFO
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentVipBinding = VipBindingInflateFunction
    override fun createBindingCallback(): Function1<FragmentVipBinding, Unit> =
        VipInfoBindingSetup(this, 0)

    /**
     * VipInfoLoader sets this when the billing manager returns a lifetime product; otherwise it
     * stays null.
     */
    var vipInfo: PurchaseProduct? = null
    private val viewModel: UserViewModel by viewModels()

    var retryCount: Int = 0
    var loadFlags: Int = 0

    fun bindVipInfo(binding: FragmentVipBinding, user: User?) {
        // Only isLifeVip == true picks the first string; false or a null user picks the second.
        binding.label7.text = if (user?.isLifeVip == true) getString(2131888389) else getString(2131888390)
        binding.tvContent.isVisible = user?.isVip == true

        (binding.label5.takeIfVisible { user?.isVip == true } as TextView?)?.apply {
            // This block runs only when takeIfVisible yields the view. Subscription VIPs get the
            // first text, and other VIPs get the second. The click action receives this fragment
            // and the user.
            setText(getString(if (user?.isSubscriptionVip == true) 2131887966 else 2131887967))
            setClickListenerSafe(LambdaDispatcher(18, this@VipInfoFragment, user))
        }

        (binding.label6.takeIfVisible { user?.isVip == true } as TextView?)?.apply {
            // The renewal date and renewal label are used only when a renewal date exists and the
            // user is a subscription VIP. Otherwise the expiry date is shown, and if that is null
            // too, the current date is formatted as yyyy-MM-dd.
            val date = if (user?.vipRenewAt != null && user?.isSubscriptionVip == true) user?.vipRenewAt else user?.vipExpiredAt
            val label = context.getString(
                if (user?.vipRenewAt != null && user?.isSubscriptionVip == true) 2131888398 else 2131888386
            )
            text = label + " " + SimpleDateFormat("yyyy-MM-dd").format(date ?: Date())
        }

        // The tip appears only for a known user who is not VIP; the trial view is always hidden
        // here.
        binding.tvOpenVipTips.isVisible = user != null && !user.isVip
        binding.tvTrial.isVisible = false
    }
}
