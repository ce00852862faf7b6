package ads.reward

import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import app.widget.content.PageType
import app.widget.content.PreviewLayoutHolder
import com.ralrero.widgetbox.proto.WidgetSizeType

/**
 * The tracking source of a rewarded ad shown for a widget: its events carry the widget's
 * [sizeType] as the widget size and [mediaType] as the widget style; the page comes from the
 * event's own context.
 */
class SimpleWidgetTrackable(
    val sizeType: WidgetSizeType,
    val mediaType: String
) : WidgetTrackable {

    override fun fillTrackingData(): (Any?) -> Any? = { reporter ->
        (reporter as EventReporter).widgetBuilder = { builder ->
            (builder as PreviewLayoutHolder).setSize(sizeType)
            builder.setStyle(mediaType)
        }
    }

    override fun getWidgetInfoProvider(): PageType? = null

    override fun getPageInfoProvider(): PageType? = null
}
