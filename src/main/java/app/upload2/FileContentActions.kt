package app.upload2

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.bluetooth.ui.DialogDismissAction
import app.explore3.DeviceUtils
import app.explore3.DialogCancelListener
import app.explore3.DialogFactory
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uistate.EmptyUiState

/*
 * What the wallpaper upload screen (WallpaperUpload) does with its view model: the description
 * edits, the image pick and the publish.
 */

/** Replaces the page's state with [block]'s copy of it (the description field's edits). */
fun FileContentViewModel.updateState(block: (EmptyUiState) -> EmptyUiState) = stateFlow.update(block)

/**
 * The image pick of the upload page: the page's check runs first ([canUseAction], the upload pages'
 * sign-in check), then one image is picked from the gallery, as the app's other pickers open it
 * ([displayCamera] false: no camera entry), and becomes the state's image path.
 */
fun FileContentViewModel.pickImage(context: Context, canUseAction: () -> Unit, displayCamera: Boolean) {
    canUseAction()
    PictureSelector.create(context)
        .openGallery(SelectMimeType.ofImage())
        .isDisplayCamera(displayCamera)
        .setMaxSelectNum(1)
        .setImageEngine(DeviceUtils.lock)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                val path = result?.firstOrNull()?.realPath ?: return
                updateState { it.copy(imagePath = path) }
            }

            override fun onCancel() {}
        })
}

/**
 * Publishes the page's wallpaper ([state]: its image and description, read again from the state by
 * publishWallpaper) behind the loading dialog, which closes when the publish ends (after a success
 * with the keyboard of the description field hidden). The page offers no category, so none is sent.
 */
fun FileContentViewModel.upload(context: Context, state: EmptyUiState) {
    val dialog = DialogFactory.create(context, 7, null)
    viewModelScope.launch {
        publishWallpaper("", DialogCancelListener(context, dialog, 4), DialogDismissAction(dialog, 0))
    }
}
