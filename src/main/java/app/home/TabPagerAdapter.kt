/*
 * Feeds ViewPager2 one fragment per MainTab. Each fragment's factory is chosen by the tab's tag,
 * and stable item ids are derived from that tag's hashCode.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TabPagerAdapter(
    tabs: List<MainTab>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The tab list lives in a state flow; every adapter method reads its current value through
     * tabItems.
     */
    val tabsState = MutableStateFlow(tabs)
    val tabItems = tabsState.asStateFlow()

    val fragmentFactories = mapOf(
        "home_main_tab_type_birth" to AppConfig(3),
        "home_main_tab_type_system_info" to AppConfig(12),
        "home_main_tab_type_hitokoto" to AppConfig(13),
        "home_main_tab_type_event" to AppConfig(14),
        "home_main_tab_type_genshin" to AppConfig(15),
        "home_main_tab_type_sentence" to AppConfig(16),
        "home_main_tab_type_movie_calendar" to AppConfig(4),
        "home_main_tab_type_main_info" to AppConfig(5),
        "home_main_tab_type_fish_setting" to AppConfig(6),
        "home_main_tab_type_water_mark_photo" to AppConfig(7),
        "home_main_tab_type_bluetooth" to AppConfig(8),
        "home_main_tab_type_dynamic_island" to AppConfig(9),
        "home_main_tab_type_charging_animation" to AppConfig(10),
        "home_main_tab_type_english_sentence" to AppConfig(11)
    )

    /**
     * Must agree with getItemId: FragmentStateAdapter asks this whether a saved fragment's id is
     * still present, and drops that fragment otherwise.
     */
    override fun containsItem(itemId: Long): Boolean {
        return tabItems.value.any { mainTab ->
            mainTab.tag.hashCode().toLong() == itemId
        }
    }

    override fun createFragment(position: Int): Fragment {
        // A tag missing from fragmentFactories yields null, and the !! then throws
        // NullPointerException.
        val provider = fragmentFactories[tabItems.value[position].tag]
        return provider!!.invoke() as Fragment
    }

    override fun getItemCount(): Int {
        return tabItems.value.size
    }

    /**
     * The id depends only on the tag, so a tab moved to another position keeps the same id.
     */
    override fun getItemId(position: Int): Long {
        return tabItems.value[position].tag.hashCode().toLong()
    }
}
