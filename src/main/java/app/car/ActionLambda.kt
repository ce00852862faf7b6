package app.car

import app.widget.edit.CommonWidgetEditFragment
import app.widget.edit.WatermarkRecordUpdater

/**
 * Kind-first callback (kind, first, second). Kind 26 is the crop result of the watermark photo
 * picker (PhotoPickResultCallback): first is the picked file's path, second the
 * CommonWidgetEditFragment, the value is the saved cropped image's path.
 */
class ActionLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            26 -> {
                // Reading: the cropped image becomes the widget row's photo and the preview shows it.
                val fragment = second as CommonWidgetEditFragment
                val path = param as String
                WatermarkRecordUpdater.updatePhotoWatermark(fragment.position, path)
                fragment.activity?.runOnUiThread { fragment.renderPreview(path) }
            }
        }
        return Unit
    }
}
