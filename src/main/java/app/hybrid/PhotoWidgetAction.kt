/*
 * Serves three callbacks from one class, chosen by kind. Kind 0 takes an EventReporter and
 * installs kind 1 and kind 2 copies, which share the same photo payload, as its widget and page
 * builders.
 */
package app.hybrid

import analytics.events.EventReporter
import app.widget.content.PreviewLayoutHolder
import app.widget.content.AudioBuilder
import com.ralrero.widgetbox.proto.WidgetInfo
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadCanUserSaveDiyPhoto

class PhotoWidgetAction(private val photo: HybridPayloadCanUserSaveDiyPhoto?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val registry = p1 as EventReporter
                registry.widgetBuilder = PhotoWidgetAction(photo, 1)
                registry.pageBuilder = PhotoWidgetAction(photo, 2)
            }
            1 -> {
                val layoutHolder = p1 as PreviewLayoutHolder
                // A null photo or needVip leaves the VIP flag unset.
                photo?.needVip?.let {
                    val value = it.toString()
                    layoutHolder.setIsVip(value)
                }
            }
            else -> {
                // Any kind other than 0 or 1 expects an AudioBuilder. A null photo or index leaves
                // the index unset.
                val builder = p1 as AudioBuilder
                photo?.index?.let { builder.setIndex(it.toInt().toString()) }
            }
        }
    }
}
