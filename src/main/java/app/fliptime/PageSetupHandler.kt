/*
 * Routes one callback object by the kind fixed at construction. Kind 0 receives the pager binding
 * and builds the vertical page set, its dot indicator, the page listeners and a user observer;
 * every other kind receives a clicked view, reports a purchase click and opens ActivityLauncher.
 * Kind 0 stores the adapter in fragment.pageProvider, which TemplatePageListener reads again on
 * each page change.
 */
package app.fliptime

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import analytics.actions.AnalyticsEvents
import androidx.core.os.bundleOf
import app.common.vipMaskInstance
import app.explore3.ActivityLauncher
import app.flip.flipTimeInstance
import app.resources.ResourceHelper
import app.sentry.ObserverWrapper
import app.ui.binding.BaseBindingFragment
import app.ui.material.MaterialSearchPagerAdapter
import app.units.DimenUtils
import app.user.UserLiveData
import app.viewbinding.MagicPagerBinding
import app.cache2.DispatchLambda
import io.belvinor.android.box.R
import io.belvinor.android.box.standby.ScaleCircleNavigator

class PageSetupHandler(
    private val fragment: VipMaskFragment,
    private val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Every kind returns Unit; if p1 is not the type a kind expects, its cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // 分页与指示器初始化
            0 -> {
                val view = p1 as MagicPagerBinding
                val root = view.root
                val indicator = view.indicator

                root.setOnActiveChanged(UiActionHandler(view, 0))

                // Each kind-0 call builds a new adapter and replaces any earlier one stored on the
                // fragment.
                fragment.pageProvider = MaterialSearchPagerAdapter(
                    fragment.childFragmentManager,
                    fragment.lifecycle,
                    2
                )
                view.pager.adapter = fragment.pageProvider
                view.pager.orientation = ViewPager2.ORIENTATION_VERTICAL

                // Six pages in fixed order: 0 is the NORMAL_TIME LedTimeFragment, 1 is
                // flipTimeInstance(3), 2 is the LED_TIME LedTimeFragment, 3 is
                // flipTimeInstance(2), and 4 and 5 are vipMaskInstance(true) and
                // vipMaskInstance(false).
                val freeFragments = listOf<BaseBindingFragment>(
                    LedTimeFragment().also {
                        it.arguments = bundleOf(Pair("type", "NORMAL_TIME"))
                    },
                    flipTimeInstance(3),
                    LedTimeFragment().also {
                        it.arguments = bundleOf(Pair("type", "LED_TIME"))
                    },
                    flipTimeInstance(2),
                    vipMaskInstance(true),
                    vipMaskInstance(false)
                )
                // The pages are added after the adapter is set on the pager, so
                // notifyDataSetChanged is what makes the pager pick them up; a null pageProvider
                // skips both calls.
                fragment.pageProvider?.pages?.addAll(freeFragments)
                fragment.pageProvider?.notifyDataSetChanged()

                // With the six pages above, circleCount is 6, and it is 0 if pageProvider is null;
                // dots are 10dp apart and grow from a 4dp radius to one pixel more.
                val navigator = ScaleCircleNavigator(fragment.requireContext()).apply {
                    circleCount = fragment.pageProvider?.pages?.size ?: 0
                    circleSpacing = DimenUtils.dpToPx(fragment.requireContext(), 10)
                    minRadius = DimenUtils.dpToPx(fragment.requireContext(), 4)
                    maxRadius = DimenUtils.dpToPx(fragment.requireContext(), 4) + 1
                    normalCircleColor = ResourceHelper.getColor(fragment.requireContext(), R.color.light6)
                    selectedCircleColor = ResourceHelper.getColor(fragment.requireContext(), R.color.root_bg)
                }
                indicator.setNavigator(navigator)

                // TemplatePageListener runs the page-visibility and mask step on selection;
                // MagicIndicatorPageListener is handed the indicator built above.
                view.pager.registerOnPageChangeCallback(TemplatePageListener(fragment, view))
                view.pager.registerOnPageChangeCallback(MagicIndicatorPageListener(indicator))

                // 单例按需创建
                var user = UserLiveData.instance
                // Creates and stores the shared UserLiveData only when none exists yet, so later
                // callers reuse the same instance.
                if (user == null) {
                    user = UserLiveData()
                    UserLiveData.instance = user
                }
                // The fragment is the lifecycle owner, so this observer stops getting updates once
                // the fragment is destroyed.
                user.observe(fragment, ObserverWrapper(DispatchLambda(13, fragment, view)))
                return Unit
            }
            // 点击后上报并跳转
            else -> {
                p1 as View
                // The click is reported before the launch, and launch gets a null second argument.
                AnalyticsEvents.trackGotoPurchaseClick(fragment)
                ActivityLauncher.launch(fragment.requireContext(), null)
                return Unit
            }
        }
    }
}
