package helper

import android.content.Context
import android.view.ViewGroup
import app.explore3.drawWidgetPreview
import app.widget.data.WidgetStyle

/** The preview of the widget (type, family) drawn from [data] into [container] (app.explore3.drawWidgetPreview). */
fun Context.renderWidgetPreview(
    widgetType: String,
    widgetFamily: String,
    container: ViewGroup,
    style: WidgetStyle?,
    color: Int?,
    data: Any?,
) = drawWidgetPreview(this, widgetType, widgetFamily, container, data)
