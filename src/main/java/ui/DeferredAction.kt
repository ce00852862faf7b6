package ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import bluetooth.BluetoothWidgetHelper
import io.belvinor.android.box.data.ExploreItemData

/**
 * The step that runs once the bluetooth widget is unlocked (HomeDialogHandler case 22 builds kind
 * 8): the bluetooth widget page opens with the clicked widget as its "widget_data".
 */
class DeferredAction(
    private val kind: Int,
    private val context: Context,
    private val widgetName: String,
    private val helper: BluetoothWidgetHelper,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent().setClassName(context, "io.belvinor.android.box.ui.bluetooth.BluetoothWidgetActivity")
        intent.putExtra(
            "widget_data",
            ExploreItemData<Nothing>(type = "widget", name = widgetName, widgetType = "bluetooth", widgetFamily = "small")
        )
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
