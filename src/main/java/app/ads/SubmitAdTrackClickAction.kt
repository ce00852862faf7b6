/*
 * Handles the close and watch-ad buttons of the dialog that offers a feature in exchange for
 * watching an ad. Each branch first calls the dialog's callback. When a trackable is available, it
 * then logs a popup event with the page name, ad position, and the widget size and style read from
 * the arguments Bundle.
 */
package app.ads

import android.content.Context
import android.os.Bundle
import android.view.View
import analytics.actions.AnalyticsEvents
import app.utils.getWidgetTrackable
import app.viewbinding.BannerBinding
import com.ralrero.widgetbox.proto.WidgetSizeType
import io.belvinor.android.box.ui.dialog.WidgetAddSubmitAdDialogView

class SubmitAdTrackClickAction(
    private val view: WidgetAddSubmitAdDialogView,
    private val context: Context,
    private val binding: BannerBinding,
    private val arguments: Bundle?,
    private val pageName: String,
    private val adPosition: String,
    private val mode: Int
) : Function1<Any?, Any?> {
    /**
     * Mode 0 is close and any other mode is watch-ad, and both expect a View.
     */
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            value as View
            // The callback runs before tracking and whether or not a trackable exists, so a
            // missing trackable only skips the event.
            view.onClose?.invoke()
            context.getWidgetTrackable()?.let { trackable ->
                val label = binding.labelTwo.text.toString()
                // Falls back to SIZE_TYPE_UNSPECIFIED when the arguments are null, the key is
                // absent, or the stored value is not a WidgetSizeType.
                val sizeType = arguments?.getSerializable("widget_size_type") as? WidgetSizeType ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED
                // A missing style becomes an empty string rather than null.
                val style = arguments?.getString("widget_track_style").orEmpty()
                AnalyticsEvents.trackPopupWindowClick(88, label, "close", pageName, null, "free_feature_watch_ad_dialog", adPosition, style, null, sizeType, trackable)
            }
            Unit
        }
        else -> {
            value as View
            view.onWatchAd?.invoke()
            context.getWidgetTrackable()?.let { trackable ->
                val label = binding.labelTwo.text.toString()
                val secondLabel = binding.labelOne.text.toString()
                val sizeType = arguments?.getSerializable("widget_size_type") as? WidgetSizeType ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED
                val style = arguments?.getString("widget_track_style").orEmpty()
                // Unlike close, which logs the fixed action "close", the watch-ad event takes its
                // action text from labelOne, so changing that label's text changes the logged
                // value.
                AnalyticsEvents.trackPopupWindowClick(88, label, secondLabel, pageName, null, "free_feature_watch_ad_dialog", adPosition, style, null, sizeType, trackable)
            }
            Unit
        }
    }
}
