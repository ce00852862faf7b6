package countdown.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.actions.WidgetCallbackRunner
import app.ui.binding.BaseBindingFragment
import app.ui.callbacks.UiLambda
import app.viewbinding.ComposeBinding
import app.widget.content.PageType
import io.belvinor.android.box.data.ExploreItemConfig
import io.belvinor.android.box.data.ExploreItemData

/**
 * Detail page for a countdown day, hosted in a compose binding fragment.
 */
class CountDownDayDetailPage :
    BaseBindingFragment<ComposeBinding>() {
    /** Read from the arguments ("widget_data", "widget_id", "id") by UiLambda kind 11; -1 means none. */
    var widgetData: ExploreItemData<*>? = null
    var widgetId = -1
    var itemId = -1
    /** The config of [widgetData], read again once the page is added (UiLambda kind 11). */
    var widgetConfig: ExploreItemConfig? = null

    fun loadWidgetConfig(): ExploreItemConfig? = widgetData?.config

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ComposeBinding =
        ComposeBindingInflater.inflateFunction
    /**
     * Identifies this page as the countdown day detail page.
     */
    override fun getWidgetInfoProvider(): PageType? = PageType.COUNT_DOWN_DAY_DETAIL

    override fun createAltTrackingParams(): (Bundle) -> Any? = UiLambda(this, 11)

    override fun createBindingCallback(): (ComposeBinding) -> Any? = UiLambda(this, 11)
}
