package tracking

import app.widget.content.PreviewLayoutHolder
import com.ralrero.widgetbox.proto.WidgetSizeType

/**
 * Fills an event's widget info (EventReporter.widgetBuilder) with the widget size and style it was
 * built with (HomeDialogHandler 6, the video-ad load error). Reading from the call site.
 */
class TrackExtrasProvider(private val size: WidgetSizeType, private val style: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        val widget = builder as PreviewLayoutHolder
        widget.setSize(size)
        widget.setStyle(style)
        return Unit
    }
}
