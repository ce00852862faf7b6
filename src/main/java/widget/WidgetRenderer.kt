package widget

import android.view.View
import android.widget.RemoteViews
import io.belvinor.android.box.R

/**
 * The renderer of the bulletin widget's hint (WidgetTextAction's other variant takes one and
 * writes the hint text). Reading from that caller: a fixed (pinned) bulletin shows its hint line,
 * a rolling one hides it; the text is written after.
 */
class WidgetRenderer {
    companion object {
        @JvmStatic
        fun applyFixState(views: RemoteViews, isFixBulletin: Boolean) {
            views.setViewVisibility(R.id.widget_2_hint, if (isFixBulletin) View.VISIBLE else View.GONE)
        }
    }
}
