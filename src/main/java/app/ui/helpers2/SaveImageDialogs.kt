package app.ui.helpers2

import android.content.Context
import kotlin.jvm.internal.Ref
import options.ImageOptionCallback

/**
 * The web page's save-image sheet for an image download (DownloadHandler: a download whose URL is
 * an image): the same one-row options sheet the page's image long-press shows
 * (CopyOrSaveLongClickListener), whose pick closes the sheet and saves the image at [url] to the
 * gallery.
 */
fun DialogHelper.showSaveImageDialog(context: Context, url: String) {
    val sheet = Ref.ObjectRef<Any?>()
    sheet.element = showListDialog(context, listOf("保存图片到本地"), "选项", 0f, ImageOptionCallback(sheet, context, url, 0))
}
