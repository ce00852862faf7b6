/*
 * Shows the home screen's six-tab indicator and turns tab selections into tab-type strings on a
 * view model shared with the parent fragment. Titles come from getTabTitles, where a stored
 * preference flag chooses the first tab's label. Selected positions are queued in eventChannel,
 * which delayedTabLoad samples once per second and passes to reportTabSelected. Each onResume
 * refreshes the indicator's navigator. When that navigator is a CommonNavigator, it also restyles
 * the title row with dividers and side padding.
 */
package app.home

import androidx.fragment.app.viewModels
import kotlinx.coroutines.channels.Channel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.widget.content.PageType
import app.explore3.AppPrefs as MmkvCommon
import app.ui.binding.BaseBindingFragment
import util.DimenUtils
import app.viewbinding.PagerIndicatorBinding
import io.belvinor.android.box.R

class HomeTabFragment : BaseBindingFragment<PagerIndicatorBinding>() {
    /**
     * Buffers up to 50 positions; a send beyond that suspends until the collector takes one.
     */
    val eventChannel = Channel<Int>(50)

    /** The tab type and item id a link asked this page to show (FragmentActionHandler 0). */
    val pendingTabSelection = PendingTabSelection()

    /**
     * Scoped to the parent fragment, so sibling fragments under that parent share one
     * HomeViewModel; requireParentFragment throws if this fragment has no parent.
     */
    val viewModel by viewModels<HomeViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Index order must match getTabTitles and unselectedIcons: six tabs, one icon pair per
     * position, in the pages' order (featured, wallpapers, themes, audio photos, bluetooth
     * pop-ups, charging animations; DialogProviderFactory 18-23 and reportTabSelected).
     */
    val selectedIcons = listOf(
        R.drawable.main_index_wallpaper_sel,
        R.drawable.main_index_live_sel,
        R.drawable.main_index_theme_sel,
        R.drawable.main_index_audio_sel,
        R.drawable.main_index_bluetooth_sel,
        R.drawable.main_index_ani_sel,
    )

    /**
     * Indexed like selectedIcons, so position n uses the pair at n in both lists.
     */
    val unselectedIcons = listOf(
        R.drawable.main_index_wallpaper,
        R.drawable.main_index_live,
        R.drawable.main_index_theme,
        R.drawable.main_index_audio,
        R.drawable.main_index_bluetooth,
        R.drawable.main_index_ani,
    )

    override fun getBindingInflater() = MaterialBindingInflater

    override fun getWidgetInfoProvider() = PageType.TAB_SQUARE

    // Both callbacks come from FragmentActionHandler, chosen by its index
    override fun createAltTrackingParams() = FragmentActionHandler(this, 0)

    override fun createBindingCallback() = FragmentActionHandler(this, 1)

    override fun onResume() {
        super.onResume()
        val magicIndicator = binding.indicator
        // Runs on every resume, so the divider and padding settings below are reapplied after each
        // refresh.
        magicIndicator.navigator.notifyDataSetChanged()
        // Other navigator types are left unstyled.
        val commonNavigator = magicIndicator.navigator as? CommonNavigator
        if (commonNavigator != null) {
            configureTitleContainer(commonNavigator)
        }
    }

    fun configureTitleContainer(commonNavigator: CommonNavigator) {
        val titleContainer = commonNavigator.titleContainer
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE: dividers go only between titles, not before the
        // first or after the last.
        titleContainer.showDividers = 2
        titleContainer.dividerDrawable = SearchDividerDrawable(this, 1)
        // A 16 dp inset on the left and right only, converted to pixels for the current display
        // density.
        titleContainer.setPadding(
            DimenUtils.dpToPx(requireContext(), 16),
            0,
            DimenUtils.dpToPx(requireContext(), 16),
            0
        )
    }

    companion object {
        fun getTabTitles(fragment: HomeTabFragment): List<String> {
            // The cast throws ClassCastException if the stored value is not a Boolean; true swaps
            // the first title from the avatar name to the nemo name.
            val value = MmkvCommon.getValue(true, "key_personality_is_open") as Boolean
            return listOf(
                fragment.getString(if (value) R.string.module_theme_tab_nemo_name else R.string.module_theme_tab_avatar_name),
                fragment.getString(R.string.module_theme_tab_live_name),
                fragment.getString(R.string.module_theme_tab_theme_name),
                fragment.getString(R.string.module_theme_tab_audio_name),
                fragment.getString(R.string.module_theme_tab_bluetooth_name),
                fragment.getString(R.string.module_theme_tab_ani_name),
            )
        }

        // Maps the selected tab position to the tab type passed to the view model
        @JvmStatic
        fun reportTabSelected(
            fragment: HomeTabFragment,
            position: Int,
        ) {
            // Example: when delayedTabLoad samples position 3, the view model receives
            // "home_square_tab_type_audio_photo".
            when (position) {
                1 -> {
                    fragment.viewModel.setTabType("home_square_tab_type_wallpaper")
                    return
                }

                2 -> {
                    fragment.viewModel.setTabType("home_square_tab_type_theme")
                    return
                }

                3 -> {
                    fragment.viewModel.setTabType("home_square_tab_type_audio_photo")
                    return
                }

                4 -> {
                    fragment.viewModel.setTabType("home_square_tab_type_bluetooth_ear_pop")
                    return
                }

                5 -> {
                    fragment.viewModel.setTabType("home_square_tab_type_charging_animation")
                    return
                }

                else -> {
                    // Position 0 and any value outside 1..5 get an empty tab type.
                    fragment.viewModel.setTabType("")
                }
            }
        }
    }
}
