package app.misc

import app.bluetooth.popup.UploadViewModel
import app.moon.MoonSettingHandler
import app.widget.edit.PhotoWidgetFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.belvinor.android.box.view.BoxSwitchView
import kotlin.jvm.internal.Ref
import lyric.BoxSwitchListener

/**
 * Merged picker/switch callbacks: [kind] picks what [target] is and what a result does with it.
 * Picker kinds (5, 7, 9, 14) take the first picked item's real path; switch kinds (8, 19) forward
 * the checked state. [service] and [listener] are the same target, read by callers under those names.
 */
class CallbackHandler(@JvmField val target: Any?, @JvmField val kind: Int) :
    OnResultCallbackListener<LocalMedia>, BoxSwitchListener, app.config.UploadCancellation {

    @JvmField val service: Any? = target
    @JvmField val listener: Any? = target

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Only the first picked item is used; none picked leaves everything as it was.
        val path = result?.firstOrNull()?.realPath ?: return
        when (kind) {
            5 -> (target as Ref.ObjectRef<Any?>).element = path
            7 -> (target as UploadViewModel).let { it.uiState = it.uiState.copy(audioPath = path) }
            9 -> (target as PhotoWidgetFragment).photoPath = path
            14 -> (target as UploadViewModel).setVideoPath(path)
        }
    }

    override fun onCancel() {}

    /** Kind 15: an upload stops once its UploadSingle was cancelled (TaskCanceller sets registered). */
    override fun isCancelled(): Boolean = (target as app.upload.UploadSingle).registered

    override fun onSwitchOn(view: BoxSwitchView) = onSwitch(true, view)

    override fun onSwitchOff(view: BoxSwitchView) = onSwitch(false, view)

    private fun onSwitch(checked: Boolean, view: BoxSwitchView) {
        when (kind) {
            8 -> (target as MoonSettingHandler).checkedState.value = checked
            // Like SwitchListener: the callback gets (checked, view).
            else -> (target as Function2<Any?, Any?, Any?>).invoke(checked, view)
        }
    }
}
