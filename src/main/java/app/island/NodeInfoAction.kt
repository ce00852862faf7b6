/*
 * Configuration lambda on an accessibility node. Type 0 sets an EventReporter's content builder to
 * a type-1 instance on the same node, and any other type sets a ConfigSetter's title and the
 * node's package name.
 */
package app.island

import android.view.accessibility.AccessibilityNodeInfo
import analytics.events.EventReporter
import app.widget.content.ConfigSetter

internal class NodeInfoAction(
    private val node: AccessibilityNodeInfo,
    private val type: Int,
) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        when (type) {
            0 -> {
                val builder = receiver as EventReporter
                builder.apply {
                    contentBuilder = NodeInfoAction(node, 1)
                }
            }
            else -> {
                val mapping = receiver as ConfigSetter
                mapping.apply {
                    setTitle("精准查询")
                    setPackageName(node.packageName.toString())
                }
            }
        }
        return Unit
    }
}
