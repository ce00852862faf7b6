/*
 * Handles clicks and callbacks of WatermarkPhotoFragment by the id given at construction. Id 0
 * picks a photo from the gallery, 1 opens the sign dialog, and 2 forwards a bundle to
 * WidgetLambdaDispatcher with kind 13. Any other id receives the binding, refreshes the preview,
 * and attaches handlers 0 and 1 to the photo and sign rows. The row clicks therefore work only
 * after that default branch has run.
 */
package app.widget.edit

import android.os.Bundle
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import app.explore3.DeviceUtils
import app.explore3.setClickListenerSafe
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showWatermarkEditSignDialog
import app.viewbinding.FragmentWatermarkPhotoWidgetSettingBinding
import app.dispatch.WidgetLambdaDispatcher

/**
 * Click and callback handler of the watermark photo widget setting fragment; [id] selects the action.
 */
class WatermarkSettingWidgetHandler(
    val page: WatermarkPhotoFragment,
    val id: Int
) : (Any?) -> Any? {

    /**
     * param is cast per branch, and only branch 2 and the default branch read it; a wrong argument
     * type throws ClassCastException.
     */
    override fun invoke(param: Any?): Any? {
        when (this.id) {
            0 -> {
                // Images only, with the camera tile hidden; the picked result is handled by
                // PhotoResultCallback for this page.
                val page=page
                PictureSelector.create(page)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(DeviceUtils.lock)
                    .isDisplayCamera(false)
                    .forResult(PhotoResultCallback(page))
                return Unit
            }
            1 -> {
                val page=page
                DialogHelper.showWatermarkEditSignDialog(
                    page.getRootContext(),
                    ImageSettingCallback(page, 0),
                    ImageSettingCallback(page, 1)
                )
                return Unit
            }
            2 -> {
                val page = page
                val bundle = param as Bundle
                WidgetLambdaDispatcher(page, 13).invoke(bundle)
                return Unit
            }
            else -> {
                val page = page
                val binding = param as FragmentWatermarkPhotoWidgetSettingBinding
                page.refreshPreview()
                // The handlers created here are the only route from the rows to ids 0 and 1.
                binding.layPhotoSelector.setClickListenerSafe(WatermarkSettingWidgetHandler(page, 0))
                binding.layEditSign.setClickListenerSafe(WatermarkSettingWidgetHandler(page, 1))
                return Unit
            }
        }
    }
}
