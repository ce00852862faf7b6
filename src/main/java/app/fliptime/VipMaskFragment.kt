/*
 * Hosts a pager whose pages come from pageProvider, and covers pages after the first with a mask
 * for users who are not logged-in VIPs. The page type and the tracking data come from the page
 * item currently shown, whenever a binding exists. Once the binding is created, applyVipMask
 * either hides the mask or, for a non-VIP user away from the first page, styles the buy-VIP banner
 * and schedules the mask to fade in after ten seconds on scope. onDestroyView cancels that scope.
 */
package app.fliptime

import app.user.UserSession
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import auth.HttpFacade
import helper.ResourceHelper
import app.viewbinding.MagicPagerBinding as FragmentStandbyTimeCollectBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.ui.material.MaterialSearchPagerAdapter
import app.widget.content.PageType
import analytics.events.EventReporter
import app.ui.binding.BaseBindingFragment
import app.explore3.AppPrefs
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.explore3.ActivityLauncher

class VipMaskFragment : BaseBindingFragment<FragmentStandbyTimeCollectBinding>() {

    override fun getWidgetInfoProvider(): PageType? {
        return if (hasBinding()) {
            // Delegates to the pager's current item. A null provider or a null item gives null,
            // and before a binding exists the parent's answer is used.
            pageProvider?.getSearchItem(binding.pager.currentItem)?.getWidgetInfoProvider()
        } else super.getWidgetInfoProvider()
    }

    override fun fillTrackingData(): (Any?) -> Any? {
        return if (hasBinding()) {
            // Falls back to a no-op callback when there is no provider, no item at the current
            // position, or no binding yet.
            pageProvider?.getSearchItem(binding.pager.currentItem)?.fillTrackingData() ?: { }
        } else {
            { }
        }
    }

    override fun shouldTrackPage(): Boolean {
        return false
    }

    override fun isSpecialPage(): Boolean {
        return true
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStandbyTimeCollectBinding {
        return FragmentStandbyTimeCollectBinding::inflate
    }

    override fun createBindingCallback(): FragmentStandbyTimeCollectBinding.() -> Unit {
        // applyVipMask runs with the binding as its receiver, so it reads the pager position at
        // the moment it is called.
        return { applyVipMask() }
    }

    /**
     * Holds the pending mask-fade job. It is replaced whenever applyVipMask needs a new one.
     */
    private var scope = MainScope()

    // Pages after the first one show the buy-VIP banner unless the user is a logged-in VIP
    fun FragmentStandbyTimeCollectBinding.applyVipMask() {
        val notFirstPage = pager.currentItem != 0
        val buyVipView = layBuyVip
        if (notFirstPage) {
            val userSession = UserSession.instance
            // Every condition must hold: the login flag in prefs, stored login info, a non-empty
            // token and a user marked as VIP. If any one fails, the user is treated as non-VIP.
            val isVipUser = AppPrefs.get(false, "key_user_wechat_is_login") &&
                ResourceHelper.loginInfo() != null &&
                HttpFacade.getInstance().token.isNotEmpty() &&
                userSession.user?.isVip == true &&
                HttpFacade.getInstance().token.isNotEmpty() &&
                ResourceHelper.loginInfo() != null
            if (!isVipUser) {
                // Cancelling drops any mask fade that is already waiting. A cancelled scope can no
                // longer launch, so isActive is false here and a fresh main-thread scope takes its
                // place.
                scope.cancel()
                if (!scope.isActive) {
                    scope = CoroutineScope(Dispatchers.Main)
                }
                scope.launch {
                    delay(10000L)
                    // The check is repeated after the 10 s wait because the user may have gone
                    // back to the first page or the fragment may have been detached.
                    // requireContext also needs the fragment to be added.
                    if (pager.currentItem != 0 && isAdded) {
                        // Fades the mask colour from the first colour to the second over 500 ms.
                        // The mask is made visible before the animation starts.
                        ValueAnimator.ofArgb(
                            requireContext().getColor(2131099728),
                            requireContext().getColor(2131099737)
                        ).apply {
                            addUpdateListener {
                                layVipMask.setBackgroundColor(it.animatedValue as Int)
                            }
                            duration = 500L
                            layVipMask.visibility = View.VISIBLE
                            start()
                        }
                    }
                }
                // Gives the banner a two-colour gradient background running from right to left.
                buyVipView.background = ImageHelper.createGradient(
                    Float.MAX_VALUE,
                    Float.MAX_VALUE,
                    intArrayOf(rootContext.getColor(2131099675), rootContext.getColor(2131099676)),
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    48
                )
                buyVipView.setClickListenerSafe { ActivityLauncher.openVipPage(requireHostContext(), null) }
                return
            }
        }
        // This line is reached on the first page or for a VIP user, and the mask is hidden in both
        // cases.
        layVipMask.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scope.cancel()
    }

    override fun onResume() {
        super.onResume()
        val view = binding.indicator
        // Hides the indicator three seconds after each resume. Nothing here makes it visible
        // again.
        view.postDelayed({ view.visibility = View.INVISIBLE }, 3000L)
    }

    var pageProvider: MaterialSearchPagerAdapter? = null
}
