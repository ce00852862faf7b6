package events

import android.content.Context
import app.hybrid.PhotoPickerTask
import app.hybrid.bridge.HybridActionHolder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadOpenPhotoLibraryPicker
import io.belvinor.android.webview.hybrid.method.HybridAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The picker result of the page's "open photo library" action (HybridActionTask kind 3, built with
 * kind 18): the picked photos go to PhotoPickerTask, which encodes them and answers the page.
 * Reading from its one caller and PhotoPickerTask; a cancelled pick answers nothing.
 */
class ServiceEventsConfig(
    private val context: Context,
    private val handler: HybridActionHolder,
    private val action: HybridAction,
    private val picker: HybridPayloadOpenPhotoLibraryPicker,
    private val kind: Int,
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        MainScope().launch { PhotoPickerTask(context, handler, action, result, picker).execute() }
    }

    override fun onCancel() {
    }
}
