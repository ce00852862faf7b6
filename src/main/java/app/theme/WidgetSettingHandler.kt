package app.theme

import analytics.events.WidgetTrackable
import androidx.compose.runtime.Composable
import app.ui.callbacks.UiLambda
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.CoroutineScope
import utils.AppIconUtils

/**
 * Base handler for a widget's setting page: its preview, its settings and how they are saved.
 */
abstract class WidgetSettingHandler(
    val widgetType: String,
    val widgetFamily: String,
    val scope: CoroutineScope
) {
    /**
     * Built once from the constructor values; changing widgetType or widgetFamily later is
     * impossible, so the key cannot drift from them.
     */
    val widgetKey = AppIconUtils.buildWidgetKey(widgetType, widgetFamily)

    var owner: UiLambda? = null

    @Composable
    abstract fun setting()

    @Composable
    abstract fun preview()

    abstract suspend fun save(): Any?

    abstract suspend fun update(widgetId: Int): Any?

    abstract fun refresh(widgetId: Int, widgetData: ExploreItemData<*>)

    open fun getSummary(): String = ""

    open fun onReset() {}

    @Composable
    open fun container(content: @Composable () -> Unit) {
        content()
    }

    open fun onClear() {}

    /**
     * A missing config, or a null needVip, counts as not requiring VIP.
     */
    open fun needsVip(widgetData: ExploreItemData<*>): Boolean = widgetData.config?.needVip ?: false

    /**
     * Returns true by default: the page then goes on with startToAddWidget. An override that
     * answers false decides itself whether to call it.
     */
    open fun WidgetTrackable.canAddWidget(startToAddWidget: () -> Unit): Boolean {
        return true
    }
}
