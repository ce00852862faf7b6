package app.home

import app.wallpaper.CountAction
import kotlinx.coroutines.flow.FlowCollector
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Receives the popup page's category lists (IndicatorSyncJob): each list replaces the entries of
 * the shared [tabs] list, then the tab titles and the pager pages are rebuilt from it. Kind 0 is
 * the only kind its callers build.
 */
class TabListCollector(
    private val pager: CountAction,
    private val tabs: ArrayList<*>,
    private val navigator: CommonNavigator,
    private val fragment: PopupPageFragment,
    private val kind: Int,
) : FlowCollector<List<Any?>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: List<Any?>) {
        val entries = tabs as ArrayList<Any?>
        entries.clear()
        entries.addAll(value)
        navigator.notifyDataSetChanged()
        pager.notifyDataSetChanged()
    }
}
