/*
 * Suspends while collecting the fragment view model's tab flow, and hands each emission to a
 * TabListCollector built over the pager, tab list, navigator and fragment.
 */
package app.home

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.wallpaper.CountAction as PagerController

internal suspend fun IndicatorSyncJob(viewPager: PagerController, tabCount: ArrayList<*>, navigator: CommonNavigator, fragment: PopupPageFragment) {
        fragment.viewModel.tabFlow.collect(
            TabListCollector(viewPager, tabCount, navigator, fragment, 0)
        )
    }
