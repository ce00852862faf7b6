package options

import android.content.Context
import app.ui.helpers2.DialogHelper
import kotlin.jvm.internal.Ref

/**
 * The web page's image options sheet (CopyOrSaveLongClickListener: one row, "保存图片到本地"):
 * a pick closes the sheet held in [sheet] and saves the image at [url] to the gallery.
 */
class ImageOptionCallback(
    private val sheet: Ref.ObjectRef<Any?>,
    private val context: Context,
    private val url: String,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        (sheet.element as? app.web.ActionSheetDialog)?.dismiss()
        DialogHelper.copyBase64ToGallery(context, url, false)
        return Unit
    }
}
