/*
 * Turns a list into comma-joined strings for an event reporter. Kind 0 installs kinds 1 and 2 as
 * page and content builders over the same list, and each of those formats every item with its own
 * ItemFormatter before writing the result.
 */
package actions

import app.widget.content.AudioBuilder
import app.widget.content.ConfigSetter
import analytics.events.EventReporter
import formatters.ItemFormatter

class LargeRenderContinuation(
    items: List<*>,
    kind: Int,
) : Function1<Any?, Any?> {
    val kind: Int
    val items: List<*>

    init {
        this.kind = kind
        this.items = items
    }

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 installs kinds 1 and 2 on the reporter, sharing the same items
                val eventReporter = o as EventReporter
                val items = items
                eventReporter.pageBuilder = LargeRenderContinuation(items, 1)
                eventReporter.contentBuilder = LargeRenderContinuation(items, 2)
            }

            1 -> {
                val audioBuilder = o as AudioBuilder
                // An empty list yields an empty string, which is still written; three items give
                // their three formatted forms separated by two commas.
                val joined = items.joinToString(",", transform = ItemFormatter(27))
                // PageInfo has one string field: setUrl writes it, as every AudioBuilder setter does
                audioBuilder.setUrl(joined)
            }

            else -> {
                val configSetter = o as ConfigSetter
                val joined = items.joinToString(",", transform = ItemFormatter(26))
                configSetter.setValue(joined)
            }
        }
        return Unit
    }
}
