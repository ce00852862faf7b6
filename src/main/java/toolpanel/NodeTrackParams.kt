package toolpanel

import android.view.accessibility.AccessibilityNodeInfo
import analytics.events.EventReporter

/** Fills a tracking event with the node's app (kind 0: the float window click, WidgetLambdaDispatcher 16); the package goes in as the event's content title. */
class NodeTrackParams(private val node: AccessibilityNodeInfo, private val kind: Int) : (EventReporter) -> Any? {
    override fun invoke(reporter: EventReporter): Any? {
        val packageName = node.packageName?.toString() ?: ""
        reporter.contentBuilder = { (it as app.widget.content.ConfigSetter).setTitle(packageName) }
        return Unit
    }
}
