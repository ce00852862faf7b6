/*
 * A home fragment whose view pager shows pages supplied by pageAdapter, with a TabLayout used to
 * switch between them. Tracking data, widget info and the back-press query are first handed to the
 * page currently shown, and defaults are used when there is no binding or no page. When the
 * current page does not claim a back press, the fragment runs a two-step exit: the first press
 * shows a hint and the second opens the launcher. Event-bus subscriptions change the selected tab,
 * the status bar mode and a widget. loadData uses the page string to pick a starting tab.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.safedk.android.utils.Logger
import io.belvinor.android.box.R
import app.page.BaseFragment
import app.page.CaseAction
import app.databinding.LayoutBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import databinding.FragmentHomeBinding
import app.model.AbstractMarkerB
import app.model.FinalMarkerB
import app.model.FinalMarkerE
import app.model.IndexHolder
import app.model.ValueHolder
import app.ui.binding.BaseBindingFragment
import app.widget.content.PageType
import coroutines.CoroutineLauncher
import app.ui.material.MaterialSearchPagerAdapter
import app.login.Placeholder
import org.greenrobot.eventbus.Subscribe
import app.widget9.WidgetManager
import statusbar.StatusBarHelper
import app.logging.CharGenerator
import toast.ToastUtils
import util.ResourceHelper
import app.coroutine.SignatureChecker
import app.util3.AnalyticsComponent
import io.belvinor.android.box.data.ExploreItemData
import state.AppState
import vip2.LinkOpener

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = FragmentHomeBinding::inflate

    override fun createHelper(): AnalyticsComponent = FragmentActivityAdapter(requireActivity())

    /**
     * This view model is scoped to the host activity, so other fragments of the same activity
     * share this instance.
     */
    val viewModel by activityViewModels<HomeViewModel>()

    private var tabHome: TabLayout.Tab? = null
    /**
     * These lateinit tabs and page must be assigned before loadData runs; if they are not, the
     * access throws inside its runCatching and no tab is selected.
     */
    lateinit var tabMain: TabLayout.Tab
    lateinit var tabSquare: TabLayout.Tab
    lateinit var tabExplore: TabLayout.Tab

    var presenter: LayoutBinding? = null
    var loader: LayoutBinding? = null
    var tracker: LayoutBinding? = null
    var reporter: LayoutBinding? = null
    var pageAdapter: MaterialSearchPagerAdapter? = null
    /**
     * Set to true on the first unclaimed back press; no code in this class sets it back to false,
     * so the second press only counts while it is still true.
     */
    internal var backPressed = false
    var savedArgs: Bundle? = null
    lateinit var page: String

    /**
     * Without a binding this falls back to super, but with a binding and a null adapter or page it
     * returns null, not the super value.
     */
    override fun getWidgetInfoProvider(): PageType? {
            if (hasBinding()) {
                return pageAdapter?.getSearchItem(binding.viewPager.currentItem)?.getWidgetInfoProvider()
            }
            return super.getWidgetInfoProvider()
        }

    val logTag = "HomeFragment"

    // Read from the arguments bundle when it is delivered; -1 marks an absent id.
    var widgetData: ExploreItemData<*>? = null
    var widgetInfo: AnalyticsComponent? = null
    var widgetId = -1
    var itemId = -1

    private val appState: AppState = AppState

    /** Opens the VIP purchase page when the home page's periodic prompt is due (HomeFragmentLambda 0). */
    val linkOpener = LinkOpener()

    /**
     * CaseAction(2) is returned when there is no binding, no adapter, or no page at the current
     * index.
     */
    override fun fillTrackingData() =
        if (hasBinding()) {
            pageAdapter?.getSearchItem(binding.viewPager.currentItem)?.fillTrackingData() ?: CaseAction(2)
        } else {
            CaseAction(2)
        }

    override fun createAltTrackingParams() = HomeFragmentLambda(this, 1)

    override fun createBindingCallback() = HomeFragmentLambda(this, 0)

    /**
     * A current page answering true claims the press and the method returns at once. Otherwise the
     * two-step exit below runs. The method returns true on every path, and it reads binding
     * without checking hasBinding.
     */
    override fun isLazyLoad(): Boolean {
        pageAdapter?.getSearchItem(binding.viewPager.currentItem)?.isLazyLoad()
            ?.takeIf { it }
            ?.let { return true }

        // the first press only shows a hint, the next one goes to the home screen
        if (!backPressed) {
            backPressed = true
            ToastUtils.show(getString(R.string.tip_press_again_exist))
            CoroutineLauncher.launch(CoroutineLauncher.defaultScope(), null, null, BackPressResetTask(this, null), 3)
        } else {
            // A MAIN intent with the HOME category opens the launcher and leaves this app in the
            // background rather than finishing it.
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivitySafely(this, intent)
        }

        return true
    }

    override fun onResume() {
        super.onResume()

        // Each resume replaces CharGenerator.mainHandler with a new main-looper handler and queues
        // a new background check, here with argument 3.
        with(requireContext()) {
            CharGenerator.mainHandler = Handler(mainLooper)
            ResourceHelper.runInBackground(SignatureChecker(this, 3))
        }
    }

    override fun loadData(isViewPageCausing: Boolean) {
        // HomeLoadAction is queued before any tab is chosen. Any failure in the tab choice below,
        // such as an uninitialised page or a short pages list, is swallowed.
        ResourceHelper.runAction(null, HomeLoadAction(this, 1))
        runCatching {
            // The match is by substring. For example, a page containing "home_main_tab_type"
            // selects tabMain and loads page 0, and "home_square_tab_type" selects tabSquare and
            // loads page 2. Any other string leaves the tab unchanged.
            if (page.contains("home_main_tab_type")) {
                binding.tabLayout.selectTab(tabMain)
                pageAdapter?.pages?.get(0)?.let { BaseFragment.loadDataFrom(it) }
            } else if (page.contains("home_square_tab_type")) {
                binding.tabLayout.selectTab(tabSquare)
                pageAdapter?.pages?.get(2)?.let { BaseFragment.loadDataFrom(it) }
            }
        }
    }

    @Subscribe
    fun onEvent(e: FinalMarkerE) {
    }

    @Subscribe
    fun onEvent(e: ValueHolder) {
        val start = viewModel
        val i = e.value
        // The offset depends on the flag. For example, an event value of 1 sets tabIndex to 2
        // while shouldShowRenleVel() is false and to 1 while it is true.
        start.tabIndex.value = i + if (!RenleVelViewModel.shouldShowRenleVel()) 1 else 0
    }

    @Subscribe
    fun onEvent(e: Placeholder) {
        WidgetManager.requestWidgetUpdate("delivery", null)
    }

    /**
     * As a sticky subscriber, this also receives the last posted IndexHolder when it registers.
     * post defers the selection to a later pass of the UI thread, and an out-of-range index gives
     * getTabAt a null tab.
     */
    @Subscribe(sticky = true)
    fun onEvent(e: IndexHolder) {
        with(binding.tabLayout) {
            post { selectTab(getTabAt(e.index)) }
        }
    }

    @Subscribe
    fun onEvent(e: FinalMarkerB) {
        // FinalMarkerB turns the status bar mode on, and AbstractMarkerB below turns it off.
        StatusBarHelper.setStatusBarMode(requireActivity(), true)
    }

    @Subscribe
    fun onEvent(e: AbstractMarkerB) {
        StatusBarHelper.setStatusBarMode(requireActivity(), false)
    }

    companion object {
        /**
         * secondView must be a LottieAnimationView or the cast throws. Each call adds one more
         * listener, so calling this twice on the same binding leaves two listeners.
         */
        @JvmStatic
        fun setupTabLottie(bind: LayoutBinding, json: String) {
            (bind.secondView as LottieAnimationView).setAnimation(json)
            val animation = bind.secondView as LottieAnimationView
            animation.addAnimatorListener(ModeAnimatorListener(bind, 0))
        }

        @JvmStatic
        fun startActivitySafely(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
