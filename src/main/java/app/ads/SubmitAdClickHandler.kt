/*
 * Handles a tap on the watch-ad dialog's submit button. It drops taps that come too soon after the
 * last accepted one, runs the dialog's submit callback, then reports the click to analytics with
 * the banner's label texts and widget details read from the optional arguments. The debounce time
 * is kept in a shared LongRef, so handlers built with the same ref throttle each other.
 */
package app.ads

import android.content.Context
import android.os.Bundle
import android.view.View
import analytics.actions.AnalyticsEvents
import app.util.DimenUtils
import app.viewbinding.BannerBinding
import com.ralrero.widgetbox.proto.WidgetSizeType
import io.belvinor.android.box.ui.dialog.WidgetAddSubmitAdDialogView
import kotlin.jvm.internal.Ref

class SubmitAdClickHandler(
    private val lastClickTime: Ref.LongRef,
    private val dialogView: WidgetAddSubmitAdDialogView,
    private val context: Context,
    private val binding: BannerBinding,
    private val args: Bundle?,
    private val pageName: String,
    private val adUnitId: String,
) : (View) -> Unit {

    override fun invoke(it: View) {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks that come within one second of the previous one
        if (currentTime - lastClickTime.element < 1000L) return
        // Only accepted taps move the stamp. With a stamp of 10000 ms, a tap at 10600 is dropped
        // and a tap at 11000 passes, since 1000 is not below 1000.
        lastClickTime.element = currentTime
        dialogView.onSubmitClick?.invoke()
        // If no activity can be found, the analytics report is skipped, but the submit callback
        // above has already run.
        val topActivity = DimenUtils.findActivity(context) ?: return
        AnalyticsEvents.trackPopupWindowClick(
            88,
            binding.labelTwo.text.toString(),
            binding.labelThree.text.toString(),
            pageName,
            null,
            "free_feature_watch_ad_dialog",
            adUnitId,
            args?.let {
                // A missing bundle and a missing key both yield an empty style string.
                val str = it.getString("widget_track_style")
                str ?: ""
            } ?: "",
            null,
            (args?.getSerializable("widget_size_type") as? WidgetSizeType) ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED,
            topActivity,
        )
    }
}
