/*
 * Encodes picked photos off the main thread and returns them to the page as a success payload. A
 * loading dialog is shown first and dismissed in finally, so it closes even when encoding throws;
 * in that case nothing is dispatched and the exception propagates to the caller's coroutine.
 */
package app.hybrid

import android.content.Context
import app.explore3.DialogFactory
import app.hybrid.bridge.HybridActionHolder
import com.luck.picture.lib.entity.LocalMedia
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadOpenPhotoLibraryPicker
import io.belvinor.android.webview.hybrid.method.HybridAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoPickerTask(
    private val context: Context,
    private val host: HybridActionHolder,
    private val action: HybridAction,
    private val photos: List<LocalMedia?>?,
    private val picker: HybridPayloadOpenPhotoLibraryPicker,
) {
    suspend fun execute() {
        val dialog = DialogFactory.createLoadingDialog(context)
        try {
            val list = withContext(Dispatchers.IO) {
                PhotoBase64Encoder(photos, picker).encode()
            }
            host.host.dispatchAction(action.resolveSuccessPayload(HybridPayloadOpenPhotoLibraryPicker(null, null, null, list)))
        } finally {
            DialogFactory.dismissDialog(dialog)
        }
    }
}
