/*
 * Produces a value on demand from a list of tabs, picked by the integer kind: a readable text of
 * the list, the JSON carried by its first element, a wrapped updater list, or, for most kinds and
 * any unlisted one, the element count.
 */
package app.home

import org.json.JSONObject
import app.widget.updater.UpdaterList
import app.widget.lifecycle.WidgetUpdater

// Each kind is a separate description over the same list of tabs.
class TabDescriptionProvider(val tabs: List<*>, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> "当前添加TAB一览:$tabs"
            // The first element must be a Pair whose second value is a JSONObject or null; an
            // empty list gives null for both, so the result is the text null.
            1 -> ((tabs.getOrNull(0) as Pair<*, *>?)?.second as JSONObject?).toString()
            2 -> tabs.size
            3 -> tabs.size
            4 -> tabs.size
            5 -> tabs.size
            6 -> "rememberApplicationSelectorState source ${tabs.toList()}"
            7 -> tabs.size
            8 -> tabs.size
            9 -> tabs.size
            // The cast to List<WidgetUpdater> is unchecked under type erasure, so the element
            // types are not verified here.
            10 -> UpdaterList(tabs as List<WidgetUpdater>)
            11 -> tabs.size
            12 -> tabs.size
            else -> tabs.size
        }
    }
}
