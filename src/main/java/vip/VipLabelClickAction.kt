package vip

import android.content.Intent
import android.net.Uri
import android.view.View
import io.belvinor.android.box.data.User
import toast.ToastUtils

/**
 * The click of the VIP page's membership label (VipInfoFragment.bindVipInfo, kind 18 with the page
 * and the shown user): a subscription member manages the subscription in Google Play, any other
 * member gets the page's notice. These are the two actions the other version of this page
 * (SubscriptionPageAction 3 and 2) has for it.
 */
class VipLabelClickAction(
    private val kind: Int,
    private val fragment: VipInfoFragment,
    private val user: User?
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (user?.isSubscriptionVip == true) {
            // No store app to handle the link: the tap does nothing.
            runCatching {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
            }
        } else {
            ToastUtils.show(fragment.getString(2131888141))
        }
    }
}
