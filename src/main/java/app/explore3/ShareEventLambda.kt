/*
 * One lambda class whose kind picks the receiver type and the action, all using the captured
 * string value. Kinds 1 and 2 give a reporter a new instance of kind 4 or 3, so the value is later
 * applied as a ConfigSetter cover.
 */
package app.explore3

import android.graphics.Bitmap
import analytics.events.EventReporter
import app.widget.content.ConfigSetter
import app.explore3.PhotoPatterns

class ShareEventLambda(
    val value: String,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val bitmap = receiver as Bitmap
                val matcher = PhotoPatterns.base64ImagePattern.matcher(value)
                // Uses the pattern's first capture group as the image format; with no match it
                // falls back to "jpeg".
                val format = if (matcher.find()) matcher.group(1) else "jpeg"
                ImageHelper.compressBitmapToFile(bitmap, format, null, 4)
            }
            1 -> {
                val reporter = receiver as EventReporter
                reporter.contentBuilder = ShareEventLambda(value, 4)
                Unit
            }
            2 -> {
                val reporter = receiver as EventReporter
                reporter.contentBuilder = ShareEventLambda(value, 3)
                Unit
            }
            3 -> {
                val setter = receiver as ConfigSetter
                setter.setCover(value)
                Unit
            }
            else -> {
                val setter = receiver as ConfigSetter
                setter.setCover(value)
                Unit
            }
        }
    }
}
