/*
 * A function object whose action is chosen by actionIndex. Index 0 installs two more instances,
 * with indices 1 and 2, on an EventReporter. Those instances then fill a widget-info builder or an
 * AudioBuilder from the activity's intent extras.
 */
package app.actions.lambda

import analytics.events.EventReporter
import app.widget.content.AudioBuilder
// The widget-info builder handed to the reporter's widget step.
import app.widget.content.PreviewLayoutHolder as WidgetInfoBuilder
import io.belvinor.android.box.ui.DIYWallpaperActivity

class WallpaperConfigAction(private val activity: DIYWallpaperActivity, val actionIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Each branch casts its argument to the type that branch expects, so a call with the wrong
        // type throws ClassCastException.
        when (actionIndex) {
            0 -> {
                val eventReporter = value as EventReporter
                eventReporter.widgetBuilder = WallpaperConfigAction(this.activity, 1)
                eventReporter.pageBuilder = WallpaperConfigAction(this.activity, 2)
            }
            1 -> {
                val builder = value as WidgetInfoBuilder
                // Passes the flag as the string "true" or "false", and a missing extra gives
                // "false".
                val fromVip = this.activity.intent.getBooleanExtra("from_vip", false).toString()
                builder.setIsVip(fromVip)
            }
            else -> {
                val audioBuilder = value as AudioBuilder
                val index = this.activity.intent.getIntExtra("index", -1)
                // A missing index extra yields -1, so setUrl is called only for 0 or above.
                if (index > -1) {
                    audioBuilder.setUrl(index.toString())
                }
            }
        }
        // The function type must return a value, so Unit is returned whatever the branch.
        return Unit
    }
}
