/*
 * Runs one render pass for a widget id, skipping it when the renderer reports the widget as not
 * added unless force is set, and handing any throwable to onRenderException.
 */
package app.widget9

import app.helper.ResourceHelper
import app.network.HttpClientProvider
import kotlinx.coroutines.delay

class RenderRequestLoop(
    private val renderer: BaseWidget<*>,
    private val widgetId: Int,
    private val force: Boolean,
) {
    suspend fun run() {
        try {
            if (!renderer.isAdded(widgetId = widgetId) && !force) {
                return
            }
            ResourceHelper.post(null) { "render request ${renderer.widgetType()} $widgetId" }
            if (!HttpClientProvider.initialized) {
                // Gives the HTTP client one second, then renders whether or not it became ready.
                delay(1000L)
            }
            renderer.onRequest(widgetId)
            renderer.requestRenderForCommon(widgetId)
        } catch (e: Throwable) {
            renderer.onRenderException(widgetId, e)
        }
    }
}
