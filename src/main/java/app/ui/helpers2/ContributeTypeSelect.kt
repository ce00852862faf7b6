package app.ui.helpers2

import android.app.AlertDialog
import android.content.Context
import app.explore3.DeviceUtils
import auth.HttpFacade
import io.belvinor.android.box.data.BluetoothCategoriesSuccessResponse
import io.belvinor.android.box.data.VelroZaCategoriesSuccessResponse

/**
 * The category choice before a contribution is published (a self-made earphone popup, an
 * audio-photo widget): the square's categories of that kind are loaded (the same requests the
 * material pages use, CategoryLoadCoroutine) and shown as a list; the chosen one goes to
 * [onSelect]. A kind with no category list, a failed load or an empty list shows nothing.
 */
fun DialogHelper.showContributeTypeSelect(context: Context, type: String, onSelect: (Any?) -> Any?) {
    val request = when (type) {
        "type_audio_photo" -> HttpFacade.getRequest<VelroZaCategoriesSuccessResponse>("/v1/widgets/audio-photo/categories")
        "type_bluetooth" -> HttpFacade.getRequest<BluetoothCategoriesSuccessResponse>("/v1/widgets/bluetooth-popup/categories")
        "type_charging" -> HttpFacade.getRequest<BluetoothCategoriesSuccessResponse>("/v1/widgets/charging-animation/categories")
        else -> return
    }
    request.addHeader("Referer", "square")
    val categories = request.dataObservable().map { response ->
        when (response) {
            is VelroZaCategoriesSuccessResponse -> response.data
            is BluetoothCategoriesSuccessResponse -> response.data
            else -> emptyList()
        }
    }
    DeviceUtils.composeWithContext(categories, context).subscribe({ list ->
        if (list.isNotEmpty()) {
            AlertDialog.Builder(context)
                .setItems(list.toTypedArray()) { dialog, which ->
                    dialog.dismiss()
                    onSelect(list[which])
                }
                .show()
        }
    }, { it.printStackTrace() })
}
