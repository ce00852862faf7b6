package app.loader

import android.content.Context
import androidx.core.os.bundleOf
import app.explore3.startTargetActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.vip.PurchaseWidgetActivity

/** Opens the purchase page of a subscribe widget (the "subscribe" button of the subscribed-widget list). */
object ImageLoader {
    /** Starts PurchaseWidgetActivity for [data]; the page reads it back as the "widget_data" extra. */
    @JvmStatic
    fun open(context: Context, data: ExploreItemData<*>) {
        startTargetActivity(context, PurchaseWidgetActivity::class, bundleOf("widget_data" to data))
    }
}
