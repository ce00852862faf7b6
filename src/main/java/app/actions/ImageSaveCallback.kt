package app.actions

import android.content.Context
import app.ui.helpers2.DialogHelper
import kotlin.jvm.internal.Ref
import app.web.ActionSheetDialog
// The base64 image header pattern of the web pages' images.
import app.explore3.PhotoPatterns as ImagePatterns

/**
 * 图片地址弹窗的选择回调
 * 关闭弹窗，选择结果为 0 时按图片地址继续处理
 *
 * @param holder 持有弹窗的引用
 * @param context 上下文对象
 * @param url 图片地址字符串
 * @param index 区分不同的处理方式
 */
class ImageSaveCallback(
    val holder: Ref.ObjectRef<*>,
    val context: Context,
    val url: String,
    val index: Int,
) : Function1<Int, Unit> {

    /**
     * result is the chosen option. Only 0 goes on to processing; the dialog closes for any choice.
     */
    override fun invoke(result: Int) {
        when (index) {
            0 -> {
                // element may still be null if the dialog was never stored, so dismissal is
                // skipped.
                val dialog = holder.element as ActionSheetDialog?
                dialog?.dismiss()
                if (result == 0) {
                    DialogHelper.copyBase64ToGallery(context, url, false)
                }
            }
            else -> {
                val dialog = holder.element as ActionSheetDialog?
                dialog?.dismiss()
                if (result == 0) {
                    // 去掉 base64 图片头
                    val link = ImagePatterns.BASE64_IMAGE_HEADER.toRegex().replace(url, "")
                    DialogHelper.copyBase64ToGallery(context, link, true)
                }
            }
        }
    }
}
