package app.widget

import android.content.Context
import android.view.ViewGroup
import app.explore3.ActivityLauncher
import app.explore3.drawWidgetPreview
import app.widget.data.WidgetStyle
import io.belvinor.android.box.data.ExploreItemData

/**
 * The live preview of a saved widget in a my-widget row (HomeActionLambda 2, 6, 10): the registered
 * widget of (type, family) draws [data] into [container] (drawWidgetPreview). This version's
 * widgets draw from their data only, so [style], [color], [pattern], [option] and [appearance]
 * are not inputs of the drawing.
 */
fun WidgetUtils.renderWidget(
    context: Context,
    widgetType: String,
    widgetFamily: String,
    container: ViewGroup,
    style: WidgetStyle?,
    color: Int?,
    data: Any? = null,
    pattern: String? = "",
    option: Any? = null,
    appearance: Any? = null,
) = drawWidgetPreview(context, widgetType, widgetFamily, container, data)

/**
 * A tap on a saved widget's row: its setting page (as for the explore item) editing the saved
 * widget [localId].
 */
fun WidgetUtils.openWidget(context: Context, item: ExploreItemData<*>, localId: Int) =
    ActivityLauncher.openLocalWidget(context, item, localId)
