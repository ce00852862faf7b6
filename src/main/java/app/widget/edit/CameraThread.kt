package app.widget.edit

import analytics.events.EventReporter
import app.widget.content.AudioBuilder

/**
 * The photo setting pages' tracking pieces, told apart by [kind]:
 * - 3: the watermark photo page's tracking (CommonWidgetEditFragment): its events name the page by
 *   its widget type, "watermark-photo" (the type its rows are stored under);
 * - 10: the wealth-god page's page builder (WidgetConfigInitializer 0): the page is named by its
 *   widget type, "wealth-god-image", as PhotoActionLambda 10 names it.
 */
class CameraThread(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            3 -> (p1 as EventReporter).pageBuilder = { (it as AudioBuilder).setUrl("watermark-photo") }
            10 -> (p1 as AudioBuilder).setUrl("wealth-god-image")
            else -> throw IllegalArgumentException("CameraThread has no case $kind")
        }
        return Unit
    }
}
