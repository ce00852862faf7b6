package app.rx

import app.viewbinding.ListItemMyWidgetMediumBinding
import app.viewbinding.LoadingPageBinding
import app.widget.data.ImageWidgetSettings
import app.widget.data.MyLocalWidget
import app.widget.item.SelectorInfo
import io.belvinor.android.box.databinding.ListItemMyWidgetBinding

/**
 * One consumer class whose [kind] picks the body: kinds 2, 6 and 10 bind a local-widget selection row
 * (WidgetTypeItemDelegate, SmallWidgetSelectItem, MediumWidgetSelectItem) and receive that row's binding.
 */
class ActionConsumer(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The rows hold the chooser's ImageWidgetSettings (WidgetListConsumer) or a MyLocalWidget
        // (LocalWidgetListFragment); the title shows its name.
        val name = when (val info = (first as SelectorInfo).info) {
            is ImageWidgetSettings -> info.name2
            else -> (info as MyLocalWidget).name
        }
        when (kind) {
            2 -> (p1 as LoadingPageBinding).titleView.text = name
            6 -> (p1 as ListItemMyWidgetMediumBinding).titleView.text = name
            10 -> (p1 as ListItemMyWidgetBinding).titleView.text = name
            else -> throw IllegalArgumentException("ActionConsumer kind $kind")
        }
    }

    companion object {
        /**
         * No-op handlers: errors and items passed here are silently dropped.
         */
        val ON_ERROR: (Throwable) -> Unit = {}

        val ON_NEXT: (Any) -> Unit = {}
    }
}
