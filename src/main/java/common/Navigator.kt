package common

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import app.explore3.ActivityLauncher
import app.explore3.DialogFactory
import app.explore3.showWidgetPreview
import app.widget9.WidgetManager
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.receiver.WidgetPinnedReceiver
import app.widget.data.WidgetStyle

/** Screens and dialogs opened from the widget pages. */
object Navigator {

    /**
     * Asks whether to add [widgetData]'s widget (its stored row is [widgetId]) to the home screen,
     * drawn in the style [preview] if any. Confirming either asks the launcher to pin the widget's
     * provider or, where widgets must be added by hand ([manualAdd]: MIUI, HyperOS), shows the
     * add tutorial; then [onAdded] runs. A launcher that can't pin gets the add-failed tutorial and
     * [onFailed]. Leaving the dialog any other way runs [onCancelled]. Exactly one of the three
     * runs. [notFromMaterial] (false while a material or standby page is still open below) is
     * taken as the caller passes it; nothing the callers show says what the dialog does with it.
     */
    @JvmStatic
    fun showAddWidgetDialog(
        context: Context,
        widgetData: ExploreItemData<*>,
        widgetId: () -> Int,
        preview: WidgetStyle?,
        notFromMaterial: Boolean,
        manualAdd: Boolean,
        onAdded: () -> Unit,
        onFailed: () -> Unit,
        onCancelled: () -> Unit,
    ) {
        var answered = false
        val builder = AlertDialog.Builder(context)
            .setTitle(R.string.add_widget)
            .setPositiveButton(R.string.add_widget) { _, _ ->
                answered = true
                if (manualAdd) {
                    DialogFactory.showWidgetAddTutorialDialog(context, widgetData.widgetFamily) { onAdded() }
                } else if (requestPin(context, widgetData, widgetId())) {
                    onAdded()
                } else {
                    DialogFactory.showAddFailedDialog(context, widgetData.widgetFamily) { onFailed() }
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .setOnDismissListener { if (!answered) onCancelled() }
        if (preview != null) {
            builder.setView(FrameLayout(context).also {
                ActivityLauncher.showWidgetPreview(context, widgetData.widgetType, widgetData.widgetFamily, it, preview, null)
            })
        }
        builder.show()
    }

    /**
     * Asks the launcher to pin the provider of the widget's type and family; false when it can't.
     * Once placed, the launcher hands the new id to WidgetPinnedReceiver with the widget's type,
     * family and stored row [widgetDataId], which records what the id shows.
     */
    private fun requestPin(context: Context, widgetData: ExploreItemData<*>, widgetDataId: Int): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        if (!manager.isRequestPinAppWidgetSupported) return false
        val widget = WidgetManager.findWidget(widgetData.widgetType, widgetData.widgetFamily, false) ?: return false
        val pinned = Intent(context, WidgetPinnedReceiver::class.java)
            .putExtra("WIDGET_TYPE", widgetData.widgetType)
            .putExtra("WIDGET_FAMILY", widgetData.widgetFamily)
            .putExtra("WIDGET_DATA_ID", widgetDataId)
        // Mutable: the launcher fills in the placed id (EXTRA_APPWIDGET_ID).
        val callback = PendingIntent.getBroadcast(
            context, widgetDataId, pinned, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
        return manager.requestPinAppWidget(ComponentName(context, widget.provider()), null, callback)
    }
}
