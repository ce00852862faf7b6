/*
 * Applies a hot search keyword to a receiver chosen by opcode. Opcode 0 sets an event type, 1 sets
 * the query and URL on a config setter, and any other opcode installs builders for opcodes 0 and 1
 * into an EventReporter.
 */
package material.search

import io.belvinor.android.box.data.SearchHotKeyword
import app.widget.content.ConfigSetter
import app.widget.content.EventProperties
import analytics.events.EventReporter

class SearchHotKeywordAction(
        private val keyword: SearchHotKeyword,
        private val opcode: Int
) : Function1<Any, Unit> {
    override fun invoke(receiver: Any) {
        when (opcode) {
            0 -> (receiver as EventProperties).type = if (keyword.isHot) "hot" else "common"
            1 -> {
                (receiver as ConfigSetter).setSearchQuery(keyword.keyword)
                receiver.setUrl(keyword.scheme)
            }
            else -> {
                // Every branch casts the receiver unchecked, so a receiver of the wrong type
                // throws ClassCastException.
                val reporter = receiver as EventReporter
                reporter.contentAddBuilder = SearchHotKeywordAction(keyword, 0) as (Any?) -> Any?
                reporter.contentBuilder = SearchHotKeywordAction(keyword, 1) as (Any?) -> Any?
            }
        }
    }
}
