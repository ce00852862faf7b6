package app.camera

import android.util.Size

/**
 * 打印当前相机信息
 *
 * @param tag 使用的相机 api
 * @param maxZoomRatio 最大可以zoom的数值
 * @param supportedPreviewSizes 可用的PreviewSize
 * @param supportedVideoSizes 可用的VideoSize
 */
class CameraSpec(
    private val tag: String,
    val previewSize: Size,
    val pictureSize: Size,
    // 按分辨率大小有序地排列
    val supportedPreviewSizes: List<Size>,
    val maxZoomRatio: Float,
    val supportedVideoSizes: List<Size>
) {
    /**
     * Multi-line summary for logging, with the tag first and then the zoom and size values.
     */
    override fun toString(): String {
        return "相机 api : $tag\nmaxZoomRadio:$maxZoomRatio\npreviewSize:$previewSize \npictureSize:$pictureSize "
    }
}
