/*
 * Handles the two buttons of the Huawei submit-ad dialog. Id 0 runs the cancel listener and any
 * other id runs the confirm listener. Each branch then logs popup-window click event 88 with the
 * title text, the matching button's text, popup, entry, the widget track style and the size type
 * from the extras. Logging happens only when deviceInfoOf returns a value, and the listener runs
 * first regardless.
 */
package app.ads

import analytics.actions.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import app.viewbinding.SharedToolbarBinding
import io.belvinor.android.box.ui.dialog.WidgetAddSubmitAdDialogViewForHuawei
import utils.DimenUtils
import com.ralrero.widgetbox.proto.WidgetSizeType

class HuaweiSubmitAdClickAction(
    private val dialogView: WidgetAddSubmitAdDialogViewForHuawei,
    private val context: Context,
    private val binding: SharedToolbarBinding,
    private val extra: Bundle?,
    private val popup: String,
    private val entry: String,
    private val id: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit =
        when (id) {
            0 -> {
                val huaweiId = WidgetAddSubmitAdDialogViewForHuawei.viewId
                // The listener is nullable: if it is unset, nothing is invoked, but the click is
                // still logged.
                dialogView.onCancelListener?.invoke()
                DimenUtils.deviceInfoOf(context)?.also {
                    // The size type resolves to UNSPECIFIED both when the key is missing and when
                    // the stored value is not a WidgetSizeType. The track style falls back to an
                    // empty string.
                    AnalyticsEvents.trackPopupWindowClick(
                        88,
                        (binding.titleView as TextView).text.toString(),
                        (binding.primaryTextView as TextView).text.toString(),
                        popup,
                        null,
                        "vip_purchase_dialog",
                        entry,
                        extra?.getString("widget_track_style") ?: "",
                        null,
                        (extra?.getSerializable("widget_size_type")
                            ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED) as? WidgetSizeType
                            ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED,
                        it
                    )
                }
                Unit
            }

            else -> {
                val huaweiId = WidgetAddSubmitAdDialogViewForHuawei.viewId
                // This mirrors the cancel branch, but it reports the secondary text view instead
                // of the primary one.
                dialogView.onConfirmListener?.invoke()
                DimenUtils.deviceInfoOf(context)?.also {
                    AnalyticsEvents.trackPopupWindowClick(
                        88,
                        (binding.titleView as TextView).text.toString(),
                        (binding.secondaryTextView as TextView).text.toString(),
                        popup,
                        null,
                        "vip_purchase_dialog",
                        entry,
                        extra?.getString("widget_track_style") ?: "",
                        null,
                        (extra?.getSerializable("widget_size_type")
                            ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED) as? WidgetSizeType
                            ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED,
                        it
                    )
                }
                Unit
            }
        }
}
