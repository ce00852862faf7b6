/*
 * Routes a click on the background-permission dialog to its cancel or confirm callback, chosen by
 * type, and then records an analytics event with the dialog's title and a label. The callback
 * always runs first, and the event is sent only when trackableOf yields a non-null tracker for the
 * context.
 */
package app.ads

import analytics.actions.AnalyticsEvents
import android.content.Context
import android.view.View
import android.widget.TextView
import app.viewbinding.DialogHostBinding
import tracking.trackableOf
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView
import io.belvinor.android.box.ui.dialog.tvCancel
import io.belvinor.android.box.ui.dialog.tvConfirm
import io.belvinor.android.box.ui.dialog.tvTitle

/**
 * type 0 is the cancel button and 1 the confirm button. Any other value takes the confirm callback
 * but is logged under a different event code.
 */
class BackgroundPermissionClickListener(
    val dialogView: BackgroundPermissionDialogView,
    val context: Context,
    val binding: DialogHostBinding,
    val type: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                dialogView.cancelClickListener.invoke()
                val analytics = trackableOf(context)
                // With no tracker the click still takes effect; only the event is dropped.
                if (analytics != null) {
                    AnalyticsEvents.track(
                        1016,
                        (binding.tvTitle as TextView).text.toString(),
                        binding.tvCancel.text.toString(),
                        dialogView.pageId,
                        null, null, null, null, null, null,
                        analytics
                    )
                }
            }
            1 -> {
                dialogView.confirmClickListener.invoke()
                val analytics2 = trackableOf(context)
                if (analytics2 != null) {
                    AnalyticsEvents.track(
                        1016,
                        (binding.tvTitle as TextView).text.toString(),
                        binding.tvConfirm.text.toString(),
                        dialogView.pageId,
                        null, null, null, null, null, null,
                        analytics2
                    )
                }
            }
            else -> {
                // Unlike type 1, this event carries a fixed label instead of the button's text,
                // and null where the other branches pass pageId.
                dialogView.confirmClickListener.invoke()
                val analytics3 = trackableOf(context)
                if (analytics3 != null) {
                    AnalyticsEvents.track(
                        1020,
                        (binding.tvTitle as TextView).text.toString(),
                        "前往操作",
                        null, null, null, null, null, null, null,
                        analytics3
                    )
                }
            }
        }
    }
}
