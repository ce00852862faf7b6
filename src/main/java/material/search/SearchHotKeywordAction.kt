package material.search

import io.belvinor.android.box.data.SearchHotKeyword
import app.widget.content.ConfigSetter
import app.widget.content.EventProperties
import analytics.events.EventReporter

/**
 * Opcode 0 fills event properties, opcode 1 fills the content config, and any other opcode wires
 * both onto a reporter.
 */
class SearchHotKeywordAction(
        private val keyword: SearchHotKeyword,
        private val opcode: Int
) : Function1<Any, Unit> {
    override fun invoke(receiver: Any) {
        when (opcode) {
            // The cast throws if the receiver does not match the opcode.
            0 -> (receiver as EventProperties).type = if (keyword.isHot) "hot" else "common"
            1 -> {
                (receiver as ConfigSetter).assignContentSearchQuery(keyword.keyword)
                receiver.assignContentUrl(keyword.scheme)
            }
            else -> {
                val reporter = receiver as EventReporter
                // These are fresh instances with fixed opcodes, so the reporter later runs the
                // property step and the config step with the same keyword.
                reporter.setupContentAdd = SearchHotKeywordAction(keyword, 0)
                reporter.setupContentAndNavigate = SearchHotKeywordAction(keyword, 1)
            }
        }
    }
}
