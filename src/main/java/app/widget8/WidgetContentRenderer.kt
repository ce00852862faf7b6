package app.widget8

import android.widget.RemoteViews

/**
 * One part of a widget's views (content, slot, preview): builds its RemoteViews from the render
 * data of a placed widget. The widget and its context come from [WidgetHost].
 */
abstract class WidgetContentRenderer : WidgetHost() {

    abstract suspend fun renderContent(renderData: WidgetRenderData<*>): RemoteViews
}
