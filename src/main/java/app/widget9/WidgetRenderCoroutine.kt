/*
 * Renders one app widget in four steps: it prepares the widget's data, picks one content renderer
 * through a fixed order of checks, replaces the name header, and pushes the views to the widget
 * manager. The controller's cache is cleared only after a successful push. Any throwable from
 * these steps is logged and passed to the controller's onRenderException.
 */
package app.widget9

import android.widget.RemoteViews
import app.util.ResourceHelper
import app.widget8.WidgetBackgroundRenderer
import app.widget8.WidgetContentRenderer
import io.belvinor.android.box.R

class WidgetRenderCoroutine(private val controller: BaseWidget<*>, private val appWidgetId: Int, private val normalRenderer: WidgetContentRenderer, private val useSinglePrimary: Boolean, private val primaryRenderer: WidgetContentRenderer, private val useSingleSecondary: Boolean, private val secondaryRenderer: WidgetContentRenderer, private val appearanceRenderer: WidgetBackgroundRenderer, private val fallbackRenderer: WidgetContentRenderer, private val contextProvider: WidgetContentRenderer) {
    public final suspend fun renderWidget() {
        try {
            val renderData = controller.prepareRenderData(appWidgetId)
            val baseWidget = controller
            val widgetId = appWidgetId
            // Pick the layout variant for this widget before the name header is attached
            val renderedContent = if (baseWidget.requireWidgetSlot(widgetId)) {
                val content = normalRenderer.renderContent(renderData)
                controller.buildLayout(content)
            } else {
                if (useSinglePrimary) {
                    val content2 = primaryRenderer.renderContent(renderData)
                    controller.buildLayout(content2)
                } else {
                    if (useSingleSecondary) {
                        val content3 = secondaryRenderer.renderContent(renderData)
                        controller.buildLayout(content3)
                    } else {
                        val supportsAppearance = controller
                        if (supportsAppearance.isSupportWidgetAppearance()) {
                            // The background views and the fallback content are passed together to
                            // the two-argument buildLayout.
                            val background = appearanceRenderer.createRemoteViews(renderData)
                            val content4 = fallbackRenderer.renderContent(renderData)
                            controller.buildLayout(background, content4)
                        } else if (controller.isMiui()) {
                            // On MIUI the fallback content itself becomes the rendered views, with
                            // no buildLayout call.
                            fallbackRenderer.renderContent(renderData)
                        } else {
                            val content5 = fallbackRenderer.renderContent(renderData)
                            controller.buildLayout(content5)
                        }
                    }
                }
            }
            // Emptying the header container first keeps repeated renders from stacking several
            // name views.
            renderedContent.removeAllViews(R.id.layout_widget_name)
            val widgetNameView = RemoteViews(contextProvider.getContext().packageName, R.layout.widget_name_layout)
            val appearance = renderData.appearance
            val widgetName = if (appearance != null) appearance.widgetName else null
            if (widgetName == null) {
                // Value 4 is View.INVISIBLE, so the name view keeps its space while hidden; the 0
                // below is View.VISIBLE.
                widgetNameView.setViewVisibility(R.id.tv_app_widget_name, 4)
            } else {
                widgetNameView.setViewVisibility(R.id.tv_app_widget_name, 0)
                widgetNameView.setTextViewText(R.id.tv_app_widget_name, widgetName)
            }
            renderedContent.addView(R.id.layout_widget_name, widgetNameView)
            // A partial update merges these views into the ones already shown, while
            // updateAppWidget replaces them.
            if (controller.needPartiallyUpdateAppWidget()) {
                controller.manager.partiallyUpdateAppWidget(appWidgetId, renderedContent)
            } else {
                controller.manager.updateAppWidget(appWidgetId, renderedContent)
            }
            controller.clearCache()
        } catch (thrown: Throwable) {
            ResourceHelper.log(3, null, null) { "${controller.javaClass.simpleName} render failed, appWidgetId=$appWidgetId" }
            controller.onRenderException(appWidgetId, thrown)
        }
    }
}
