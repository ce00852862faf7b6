/*
 * Hosts the home screen's tab pager and decides which tabs it shows. buildTabList turns the
 * widgets the user has placed, plus two deep-link preferences, into an ordered list of MainTab.
 * updateTabs pushes that list into the fragment-scoped TabsViewModel. The selected tab changes
 * through selectTag, either from a restored bundle or from an EventBus PageHolder event. loadData
 * refreshes the tabs first and then reloads each added child page, handing it pendingArguments,
 * while tracking data and widget info come from whichever page fragment the pager is showing.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.viewModels
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.LargeDarkSystemInfoWidgetProvider
import io.belvinor.android.box.widget.LargeSystemInfoWidgetProvider
import io.belvinor.android.box.widget.MiuiHitokotoDefaultWidgetProvider
import io.belvinor.android.box.widget.MiuiHitokotoRedWidgetProvider
import io.belvinor.android.box.widget.MiuiHitokotoWhiteWidgetProvider
import io.belvinor.android.box.widget.MiuiLargeDarkSystemInfoWidgetProvider
import io.belvinor.android.box.widget.MiuiLargeSystemInfoWidgetProvider
import app.language.ui.ActionDispatcher
import app.page.BaseFragment
import app.page.CaseAction
import app.ui.binding.BaseBindingFragment
import app.viewbinding.IndicatorPagerBinding
import app.widget.WidgetUtils
import app.widget.moviecalendar.BaseMovieCalendarWidget
import io.belvinor.android.box.widget.base.BaseCommonWidgetProvider as CommonWidgetProvider
import sentence.SentenceWidgetProvider
import app.widget6.HitokotoDefaultWidgetProvider
import app.widget6.HitokotoRedWidgetProvider
import app.widget6.HitokotoWhiteWidgetProvider
import app.explore3.AppPrefs
import ads.reward.LogMessageSupplier
import analytics.events.WidgetTrackable
import app.widget.content.PageType
import logging.ResourceHelper.debugLog
import eventlog.EventMessageSupplier
import app.model.PageHolder
import standby.StandbyExploreManager
import session.SessionManager
import widget.base.BaseWidgetHost
import app.widget9.BaseWidgetProvider
import countdownwidget.CountDownWidgetProvider
import org.greenrobot.eventbus.Subscribe

class MainTabFragment : BaseBindingFragment<IndicatorPagerBinding>() {
    override fun pageType() = true
    /**
     * Bundle replayed to every added BaseFragment child in loadData through
     * createAltTrackingParams; while null, children only get loadData(true).
     */
    var pendingArguments: Bundle? = null
    var tabState: SessionManager? = null
    var tabSwitcher: ActionDispatcher? = null
    val TAG = "MainFragment"

    /** The pager's adapter, set by ExploreFragmentHandler when the binding is created. */
    val pagerAdapter: TabPagerAdapter
        get() = getBinding().viewPager.adapter as TabPagerAdapter
    /**
     * Kept as the Lazy delegate rather than with "by", so getTabViewModel reads .value; the
     * ViewModel is created on first access and scoped to this fragment.
     */
    private val tabViewModel = viewModels<TabsViewModel>()
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = MainBindingInflater
    override fun createBindingCallback(): (ViewBinding) -> Unit = ExploreFragmentHandler(this, 0)

    /**
     * Adds tabs in a fixed order, which becomes the pager order. Charging animation, bluetooth and
     * dynamic island are always added, so the list never has fewer than three entries; every other
     * tab depends on a matching widget. Each requireContext call throws if the fragment is not
     * attached, so this must run while attached.
     */
    fun buildTabList(): ArrayList<MainTab> {
        val tabs = arrayListOf<MainTab>()
        // Birth tab: a small or medium birth widget, or any of the three birth standby widgets, is
        // enough.
        if (WidgetUtils.hasWidget("birth", "small") ||
            WidgetUtils.hasWidget("birth", "medium") ||
            listOf("birthClockStandby", "birthDaysStandby", "birthPastStandby").any { StandbyExploreManager.hasWidget(it) }
        ) {
            val title = requireContext().getString(R.string.main_tab_title_birth)
            tabs.add(MainTab(title, "home_main_tab_type_birth"))
        }
        val string = requireContext().getString(R.string.main_tab_title_charge)
        tabs.add(MainTab(string, "home_main_tab_type_charging_animation"))
        val string2 = requireContext().getString(R.string.main_tab_title_bluetooth)
        tabs.add(MainTab(string2, "home_main_tab_type_bluetooth"))
        val string3 = requireContext().getString(R.string.main_tab_title_notch)
        tabs.add(MainTab(string3, "home_main_tab_type_dynamic_island"))
        val requireContext2 = requireContext()
        // Because || short-circuits, the later hasWidgetInstances queries are skipped as soon as
        // one check is true; the deep-link preference alone also enables the tab.
        if (WidgetUtils.hasWidget("systemInfo-dark", "medium") ||
            WidgetUtils.hasWidget("systemInfo-light", "medium") ||
            WidgetUtils.hasWidgetInstances(requireContext2, MiuiLargeDarkSystemInfoWidgetProvider::class.java) ||
            WidgetUtils.hasWidgetInstances(requireContext2, MiuiLargeSystemInfoWidgetProvider::class.java) ||
            WidgetUtils.hasWidgetInstances(requireContext2, LargeDarkSystemInfoWidgetProvider::class.java) ||
            WidgetUtils.hasWidgetInstances(requireContext2, LargeSystemInfoWidgetProvider::class.java) ||
            WidgetUtils.hasWidget("network_data", "medium") ||
            WidgetUtils.hasWidget("network_data", "small") ||
            WidgetUtils.hasWidgetInstances(requireContext2, BaseWidgetProvider::class.java) ||
            WidgetUtils.hasWidgetInstances(requireContext2, BaseWidgetHost::class.java) ||
            WidgetUtils.hasWidget("electric-fan", "small") ||
            WidgetUtils.hasWidget("electric-fan-sys-info", "small") ||
            WidgetUtils.hasWidget("systemInfo", "small") ||
            AppPrefs.isEnableSystemInfoIfDeepLinkInWant ||
            WidgetUtils.hasWidget("systemInfoOS", "medium")
        ) {
            val string4 = requireContext().getString(R.string.main_tab_title_sys)
            tabs.add(MainTab(string4, "home_main_tab_type_system_info"))
        }
        val requireContext3 = requireContext()
        // Same pattern for hitokoto: any dark, light or red size, any of the six provider classes,
        // or the deep-link preference.
        if (WidgetUtils.hasWidget("hitokoto-dark", "medium") ||
            WidgetUtils.hasWidget("hitokoto-light", "medium") ||
            WidgetUtils.hasWidget("hitokoto-red", "medium") ||
            WidgetUtils.hasWidgetInstances(requireContext3, MiuiHitokotoRedWidgetProvider::class.java) ||
            WidgetUtils.hasWidgetInstances(requireContext3, MiuiHitokotoDefaultWidgetProvider::class.java) ||
            WidgetUtils.hasWidgetInstances(requireContext3, MiuiHitokotoWhiteWidgetProvider::class.java) ||
            WidgetUtils.hasWidgetInstances(requireContext3, HitokotoDefaultWidgetProvider::class.java) ||
            WidgetUtils.hasWidgetInstances(requireContext3, HitokotoRedWidgetProvider::class.java) ||
            WidgetUtils.hasWidgetInstances(requireContext3, HitokotoWhiteWidgetProvider::class.java) ||
            WidgetUtils.hasWidget("hitokoto-dark", "small") ||
            WidgetUtils.hasWidget("hitokoto-light", "small") ||
            WidgetUtils.hasWidget("hitokoto-red", "small") ||
            AppPrefs.isEnableHitokotoIfDeepLinkInWant
        ) {
            val string5 = requireContext().getString(R.string.main_tab_title_hitokoto)
            tabs.add(MainTab(string5, "home_main_tab_type_hitokoto"))
        }
        val countdownContext = requireContext()
        // The dispatcher is built unconditionally but only run when a countdown, commemoration-day
        // or CountDownWidgetProvider widget exists; it receives tabs and this fragment, so
        // anything it contributes sits between the hitokoto and genshin tabs.
        val bigCountDown: () -> Any? = ActionDispatcher(2, tabs, this)
        if (WidgetUtils.hasWidget(
                "countdown",
                "medium"
            ) || WidgetUtils.hasWidget(
                "commemoration-day",
                "small"
            ) || WidgetUtils.hasWidgetInstances(countdownContext, CountDownWidgetProvider::class.java)
        ) {
            bigCountDown.invoke()
        }
        val requireContext4 = requireContext()
        // The genshin tab depends only on groupWidgetIdsByType returning a non-empty result.
        if (WidgetUtils.groupWidgetIdsByType(requireContext4).isNotEmpty()) {
            val string6 = requireContext().getString(R.string.main_tab_title_genshin)
            tabs.add(MainTab(string6, "home_main_tab_type_genshin"))
        }
        val requireContext5 = requireContext()
        if (WidgetUtils.hasWidget(
                "sentence",
                "medium"
            ) || WidgetUtils.hasWidgetInstances(requireContext5, SentenceWidgetProvider::class.java)
        ) {
            val string7 = requireContext().getString(R.string.main_tab_title_sentence)
            tabs.add(MainTab(string7, "home_main_tab_type_sentence"))
        }
        val requireContext6 = requireContext()
        if (WidgetUtils.hasWidget(
                "movie-calendar",
                "medium"
            ) || WidgetUtils.hasWidgetInstances(requireContext6, BaseMovieCalendarWidget::class.java)
        ) {
            val string8 = requireContext().getString(R.string.main_tab_title_movie_calendar)
            tabs.add(MainTab(string8, "home_main_tab_type_movie_calendar"))
        }
        val requireContext7 = requireContext()
        if (WidgetUtils.hasWidget(
                "car",
                "medium"
            ) || WidgetUtils.hasWidgetInstances(requireContext7, CommonWidgetProvider::class.java)
        ) {
            val string9 = requireContext().getString(R.string.main_tab_title_car_mediam)
            tabs.add(MainTab(string9, "home_main_tab_type_main_info"))
        }
        if (WidgetUtils.hasTeldeMexWidget(requireContext())) {
            val string10 = requireContext().getString(R.string.tool_fish_work_widget)
            tabs.add(MainTab(string10, "home_main_tab_type_fish_setting"))
        }
        // These two titles are literal strings rather than string resources.
        if (WidgetUtils.hasWidget("watermark-photo", "medium")) {
            tabs.add(MainTab("水印照片", "home_main_tab_type_water_mark_photo"))
        }
        if (WidgetUtils.hasWidget("english-sentence", "medium")) {
            tabs.add(MainTab("英文句子", "home_main_tab_type_english_sentence"))
        }
        return tabs
    }

    fun getTabViewModel(): TabsViewModel {
        return tabViewModel.value
    }

    /**
     * A missing key reads as "", so a bundle without a tab type keeps whatever tab is already
     * selected.
     */
    fun restoreTabType(bundle: Bundle) {
        val string = bundle.getString("home_main_tab_type") ?: ""
        if (string.isNotEmpty()) {
            getTabViewModel().selectTag(string)
        } else if (getTabViewModel().selectedTag.value.isEmpty()) {
            getTabViewModel().selectTag(string)
        }
    }

    override fun createAltTrackingParams(): (Bundle) -> Unit {
        return ExploreFragmentHandler(this, 1)
    }

    override fun isFullscreenPage(): Boolean {
        return true
    }

    /**
     * Delegates to the page the pager is showing when it implements WidgetTrackable. CaseAction(2)
     * is returned when there is no binding, the fragment is not added, or no matching page exists.
     */
    override fun fillTrackingData(): (Any?) -> Any? {
        if (hasBinding() && isAdded) {
            val currentItem = getBinding().viewPager.currentItem
            val fragments = childFragmentManager.fragments
            // ViewPager2 tags its page fragments with "f" followed by the item id, so the shown
            // page is found by tag rather than by list index.
            val tag = "f${getBinding().viewPager.adapter?.getItemId(currentItem)}"
            val page = fragments.firstOrNull { it.tag == tag } as? WidgetTrackable
            if (page != null) {
                return page.fillTrackingData()
            }
            return CaseAction(2)
        }
        return CaseAction(2)
    }

    override fun getWidgetInfoProvider(): PageType? {
        if (hasBinding() && isAdded) {
            val adapter = getBinding().viewPager.adapter
            // Only an adapter with zero items skips the page lookup and falls through to super; a
            // null adapter still enters this branch.
            if (adapter == null || adapter.itemCount != 0) {
                val currentItem = getBinding().viewPager.currentItem
                // ViewPager2 tags its page fragments with "f" followed by the item id
                val tag = "f${getBinding().viewPager.adapter?.getItemId(currentItem)}"
                val page = childFragmentManager.findFragmentByTag(tag) as? WidgetTrackable
                if (page != null) {
                    return page.getWidgetInfoProvider()
                }
                // A page that is missing or not WidgetTrackable yields null here instead of the
                // super result.
                return null
            }
        }
        return super.getWidgetInfoProvider()
    }

    /**
     * Rebuilds the list from scratch on every call, so removed widgets drop their tabs on the next
     * refresh.
     */
    fun updateTabs() {
        val buildTabList = buildTabList()
        debugLog(TAG, ComposableDialogHost(0, buildTabList))
        getTabViewModel().updateTabs(buildTabList)
    }

    /**
     * The bool argument is ignored; children are always reloaded with true, and only after
     * updateTabs has refreshed the tab list.
     */
    override fun loadData(bool: Boolean) {
        debugLog(TAG, LogMessageSupplier(29))
        updateTabs()
        val child = childFragmentManager.fragments
        for (itable in child) {
            if (itable.isAdded && itable is BaseFragment) {
                // pendingArguments is not cleared here, so every loadData call passes the same
                // bundle again.
                val bundle = pendingArguments
                if (bundle != null) {
                    itable.createAltTrackingParams().invoke(bundle)
                }
                itable.loadData(true)
            }
        }
    }

    /**
     * Called by EventBus only while this fragment is registered, on the posting thread by default;
     * it switches the selection to event.page.
     */
    @Subscribe
    fun onEvent(event: PageHolder) {
        debugLog(TAG, EventMessageSupplier(event, 11))
        getTabViewModel().selectTag(event.page)
    }
}
