/*
 * Sets up the home screen and takes in its launch arguments, with the branch chosen by id. Id 0
 * fills the pager adapter with five pages, adds five custom tabs in the same order, picks the
 * starting tab and may open the VIP purchase screen. Any other id stores the bundle's widget and
 * tab values on the HomeFragment and forwards the bundle to the first and third pages. The two
 * branches share state through HomeFragment fields: savedArgs, written by the bundle branch,
 * decides the start tab in the binding branch, and pageAdapter, set by the binding branch, is what
 * the bundle branch forwards through.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.ui.binding.BaseBindingFragment
import com.airbnb.lottie.LottieAnimationView
import helper.ResourceHelper as AppCommon
import databinding.FragmentHomeBinding
import app.language.ui.ActionDispatcher
import app.language.ui.UiHelpers
import auth.HttpFacade
import app.callbacks.Dispatcher2
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.User
import java.util.concurrent.TimeUnit
import json.JsonUtils as JsonParser
import app.ui.material.MaterialSearchPagerAdapter
import app.explore3.AppPrefs
import vip2.LinkOpener
import app.user.UserSession
import app.settings.SettingsFragment
import standby.StandbyTabFragment
import common.CoroutineUtils.Companion.bindTab
import common.CoroutineUtils.Companion.createTabIconDrawable
import app.databinding.LayoutBinding
// The lazy log lines here carry one value each (the arguments, the page picked, the first tab page).
import app.values.ValueLogMessage

/**
 * Id 0 expects a FragmentHomeBinding argument; every other id expects a Bundle, and any other
 * argument type fails the cast.
 */
class HomeFragmentLambda(
    val fragment: HomeFragment,
    val id: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? {
        val homeFragment = fragment
        when (id) {
            0 -> {
                val binding = arg as FragmentHomeBinding
                ViewCompat.setOnApplyWindowInsetsListener(
                    (homeFragment.getBinding() as FragmentHomeBinding).rootLayout,
                    Dispatcher2(11),
                )
                // The index order of the pages added below (0 main, 1 explore, 2 square, 3
                // standby, 4 settings) matches the order of the tabs added later.
                // HomePageChangeCallback and the bundle branch rely on these indexes.
                val pageAdapter = MaterialSearchPagerAdapter(
                    homeFragment.childFragmentManager,
                    homeFragment.lifecycle,
                    2,
                )
                // The cast lets the five fragments be added straight into the adapter's own list,
                // so they must be added before the adapter is set on the pager.
                @Suppress("UNCHECKED_CAST")
                val pages = pageAdapter.pages as ArrayList<Any?>
                val arguments = homeFragment.arguments
                val dispatcher = ActionDispatcher(1, binding, homeFragment)
                // The main tab (home_main_tab_type_*) is MainTabFragment; the square tab
                // (tab_wallpaper, PageType.TAB_SQUARE, home_square_tab_type_*) is HomeTabFragment.
                val homeTabFragment = MainTabFragment()
                // Only the main page gets the fragment's current arguments and the dispatcher,
                // which is built with this binding and fragment.
                homeTabFragment.arguments = arguments
                homeTabFragment.tabSwitcher = dispatcher
                pages.addAll(
                    listOf<BaseBindingFragment<*>>(
                        homeTabFragment,
                        ExploreFragment(),
                        HomeTabFragment(),
                        StandbyTabFragment(),
                        SettingsFragment(),
                    ),
                )
                binding.viewPager.setAdapter(pageAdapter)
                val pager = binding.viewPager
                val sessionHolder = UserSession.HOLDER
                sessionHolder.getInstance()
                // Logged-in users keep every page alive; everyone else uses the default limit.
                val offscreenLimit: Int
                // Keeping every page alive needs three things: the login flag, a user (cached or
                // parsed from stored JSON) and a non-empty token. If any one is missing, the limit
                // stays at -1, ViewPager2's default.
                if (AppPrefs.get(false, "key_user_wechat_is_login") as Boolean) {
                    val user = AppCommon.cachedUser
                        ?: runCatching {
                            val userJson = AppPrefs.get("", "key_user_data") as String
                            JsonParser.getInstance().fromJson(User::class.java, userJson) as User
                        }.getOrNull()
                    // With the five pages added above, the limit is 5 - 1 = 4, so all pages
                    // besides the current one stay created.
                    offscreenLimit = if (user != null && (HttpFacade.getInstance().token as CharSequence).length > 0) {
                        pages.size - 1
                    } else {
                        -1
                    }
                } else {
                    offscreenLimit = -1
                }
                pager.setOffscreenPageLimit(offscreenLimit)
                // Swiping is turned off, so the current page changes only through code.
                pager.setUserInputEnabled(false)
                homeFragment.pageAdapter = pageAdapter
                pager.registerOnPageChangeCallback(HomePageChangeCallback(homeFragment, binding))
                val tabLayout = (homeFragment.getBinding() as FragmentHomeBinding).tabLayout
                // Clearing first means running this branch again does not leave duplicate tabs
                // behind.
                tabLayout.removeAllTabs()

                // Each tab follows the same steps: tag, inflate the same layout id, bind, keep the
                // binding on the fragment, set the icon and title, pass the tab's Lottie asset
                // name, then attach the view and add the tab. The main and square bindings kept
                // here are used below to play the starting tab's animation.
                val mainTab = tabLayout.newTab()
                mainTab.setTag("tab_main")
                val mainView = View.inflate(tabLayout.getContext(), 2131559130, null)
                val mainBinding = LayoutBinding.bind(mainView)
                homeFragment.loader = mainBinding
                val mainIcon = homeFragment.createTabIconDrawable(2131231813)
                val mainTitle = mainView.getContext().getString(2131887942)
                mainBinding.bindTab(mainIcon, mainTitle)
                homeFragment.loader?.let {
                    HomeFragment.setupTabLottie(it, "Home.json")
                }
                mainTab.setCustomView(mainView)
                tabLayout.addTab(mainTab)
                homeFragment.tabMain = mainTab

                val exploreTab = tabLayout.newTab()
                exploreTab.setTag("tab_explore")
                val exploreView = View.inflate(tabLayout.getContext(), 2131559130, null)
                val exploreBinding = LayoutBinding.bind(exploreView)
                homeFragment.presenter = exploreBinding
                val exploreIcon = homeFragment.createTabIconDrawable(2131231812)
                val exploreTitle = exploreView.getContext().getString(2131887940)
                exploreBinding.bindTab(exploreIcon, exploreTitle)
                homeFragment.presenter?.let {
                    HomeFragment.setupTabLottie(it, "Discover.json")
                }
                exploreTab.setCustomView(exploreView)
                tabLayout.addTab(exploreTab)
                homeFragment.tabExplore = exploreTab

                val wallpaperTab = tabLayout.newTab()
                wallpaperTab.setTag("tab_wallpaper")
                val wallpaperView = View.inflate(tabLayout.getContext(), 2131559130, null)
                val wallpaperBinding = LayoutBinding.bind(wallpaperView)
                homeFragment.reporter = wallpaperBinding
                val wallpaperIcon = homeFragment.createTabIconDrawable(2131231814)
                val wallpaperTitle = wallpaperView.getContext().getString(2131887944)
                wallpaperBinding.bindTab(wallpaperIcon, wallpaperTitle)
                homeFragment.reporter?.let {
                    HomeFragment.setupTabLottie(it, "Wallpaper.json")
                }
                wallpaperTab.setCustomView(wallpaperView)
                tabLayout.addTab(wallpaperTab)
                homeFragment.tabSquare = wallpaperTab

                // The standby tab differs from the others: its binding and tab are not stored on
                // the fragment, so setupTabLottie is called on the local binding without a null
                // check.
                val standbyTab = tabLayout.newTab()
                standbyTab.setTag("tab_standby")
                val standbyBinding = LayoutBinding.bind(
                    LayoutInflater.from(tabLayout.getContext()).inflate(2131559130, null, false),
                )
                standbyTab.setCustomView(standbyBinding.root as ConstraintLayout)
                val standbyIcon = homeFragment.createTabIconDrawable(2131231816)
                val standbyTitle = tabLayout.getContext().getString(2131887945)
                standbyBinding.bindTab(standbyIcon, standbyTitle)
                HomeFragment.setupTabLottie(standbyBinding, "Standby.json")
                tabLayout.addTab(standbyTab)

                val settingTab = tabLayout.newTab()
                settingTab.setTag("tab_setting")
                val settingView = View.inflate(tabLayout.getContext(), 2131559130, null)
                val settingBinding = LayoutBinding.bind(settingView)
                homeFragment.tracker = settingBinding
                val settingIcon = homeFragment.createTabIconDrawable(2131231815)
                val settingTitle = settingView.getContext().getString(2131887943)
                settingBinding.bindTab(settingIcon, settingTitle)
                homeFragment.tracker?.let {
                    HomeFragment.setupTabLottie(it, "Setting.json")
                }
                settingTab.setCustomView(settingView)
                tabLayout.addTab(settingTab)

                // The listener is added only after all five tabs exist. That way the automatic
                // selection of the first tab during addTab does not reach it; only the selectTab
                // calls below do.
                tabLayout.addOnTabSelectedListener(MainTabSelectionListener(homeFragment, tabLayout))

                // If no bundle has been stored yet, savedArgs is null and both types become "", so
                // the view model's index decides the tab.
                val mainTabType = homeFragment.savedArgs?.getString("home_main_tab_type") ?: ""
                val squareTabType = homeFragment.savedArgs?.getString("home_square_tab_type") ?: ""
                // A main tab type takes priority over a square tab type. Both of these paths also
                // start that tab's animation, which the fallback path does not.
                if (mainTabType.length > 0) {
                    val tabs = (homeFragment.getBinding() as FragmentHomeBinding).tabLayout
                    tabs.selectTab(homeFragment.tabMain)
                    homeFragment.loader?.let {
                        (it.secondView as LottieAnimationView).playAnimation()
                    }
                } else if (squareTabType.length > 0) {
                    val tabs = (homeFragment.getBinding() as FragmentHomeBinding).tabLayout
                    tabs.selectTab(homeFragment.tabSquare)
                    homeFragment.reporter?.let {
                        (it.secondView as LottieAnimationView).playAnimation()
                    }
                } else {
                    // An index with no tab falls back to the explore tab. For example, tabIndex 7
                    // with five tabs makes getTabAt return null, so tabExplore is selected.
                    val tabIndex = ((homeFragment.viewModel as HomeViewModel).tabIndex.value as Number).toInt()
                    val tabs = (homeFragment.getBinding() as FragmentHomeBinding).tabLayout
                    val tabAt = tabs.getTabAt(tabIndex) ?: homeFragment.tabExplore
                    tabs.selectTab(tabAt)
                }

                // Show the VIP purchase prompt to non-VIP users once the configured number of days has passed.
                val opener = homeFragment.linkOpener
                val context = homeFragment.hostContext()
                val session = sessionHolder.getInstance()
                // The prompt is skipped only when the login flag, a current user and a non-empty
                // token all hold, and the session user is VIP. Any other case goes on to the time
                // check.
                if (AppPrefs.get(false, "key_user_wechat_is_login") as Boolean &&
                    AppCommon.currentUser() != null &&
                    (HttpFacade.getInstance().token as CharSequence).length > 0
                ) {
                    val user = session.user
                    if (user != null && user.isVip &&
                        (HttpFacade.getInstance().token as CharSequence).length > 0 &&
                        AppCommon.currentUser() != null
                    ) {
                        return Unit
                    }
                }
                // On the first run the stored time is 0, so the current time is saved. The elapsed
                // time is then about zero, so no prompt appears that time. The stored time is
                // written only while it is zero.
                var shownTime = (AppPrefs.get(0L, "key_purchase_vip_shown_time") as Number).toLong()
                if (shownTime == 0L) {
                    shownTime = System.currentTimeMillis()
                    AppPrefs.put("key_purchase_vip_shown_time", shownTime)
                }
                // With the default of 3 days, the prompt opens once more than 259,200,000 ms have
                // passed since the stored time.
                val intervalDays = (AppPrefs.get(3, "key_purchase_vip_show_internal_days") as Number).toInt()
                if (System.currentTimeMillis() - shownTime > TimeUnit.DAYS.toMillis(intervalDays.toLong())) {
                    opener.openPurchaseVip(context)
                }
                return Unit
            }
            else -> {
                // This is the bundle branch. It copies launch values onto the fragment and then
                // forwards the bundle to the main and square pages.
                val bundle = arg as Bundle
                val logTag = homeFragment.logTag
                homeFragment.widgetData = UiHelpers.getParcelableCompat(
                    bundle,
                    "<this>",
                    "show_widget_add_tutorial_if_need_is_from_miui",
                    false,
                    "widget_data",
                ) as ExploreItemData<*>?
                if (homeFragment.isAdded) {
                    // The helper is built only while the fragment is attached; otherwise
                    // widgetInfo keeps its previous value.
                    homeFragment.widgetInfo = homeFragment.createHelper()
                }
                // A missing key leaves -1 in widgetId or itemId.
                homeFragment.widgetId = bundle.getInt("widget_id", -1)
                homeFragment.itemId = bundle.getInt("id", -1)
                AppCommon.logDebug(null, ValueLogMessage(bundle, 0))
                homeFragment.savedArgs = bundle
                // The page is the main tab type if it is non-empty, else the square tab type, else
                // "". For example, main "" and square "home_square_tab_type_x" give the square
                // value.
                val mainTabType = bundle.getString("home_main_tab_type", "")!!
                val page = (if (mainTabType.length > 0) mainTabType else null)
                    ?: bundle.getString("home_square_tab_type", "")
                homeFragment.page = page
                AppCommon.log(2, logTag, null, ValueLogMessage(homeFragment.page, 2))
                // These flags record that the system info or hitokoto page was requested through
                // the bundle.
                if (homeFragment.page == "home_main_tab_type_system_info") {
                    AppPrefs.put("key_home_tab_system_info_was_start_by_scheme", true)
                }
                if (homeFragment.page == "home_main_tab_type_hitokoto") {
                    AppPrefs.put("key_home_tab_hitokoto_was_start_by_scheme", true)
                }
                // Index 0 is MainTabFragment and index 2 is HomeTabFragment, as the binding branch
                // adds them. If pageAdapter is null, both pages come out null and nothing is
                // forwarded.
                val firstPage = (homeFragment.pageAdapter?.pages as ArrayList<*>?)?.get(0) as BaseBindingFragment<*>?
                AppCommon.log(2, logTag, null, ValueLogMessage(firstPage, 0))
                firstPage?.arguments = bundle
                firstPage?.createAltTrackingParams()?.invoke(bundle)
                val thirdPage = (homeFragment.pageAdapter?.pages as ArrayList<*>?)?.get(2) as BaseBindingFragment<*>?
                thirdPage?.arguments = bundle
                thirdPage?.createAltTrackingParams()?.invoke(bundle)
                return Unit
            }
        }
    }
}
