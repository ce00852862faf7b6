/*
 * On each download start, the URL is handed to a main-thread task through MessageSupplier. If the
 * URL contains a match for the image-URL pattern, the user is also offered a save-image dialog.
 * The user agent, content disposition, MIME type and length are not used.
 */
package app.web

import android.webkit.DownloadListener
import common.UrlPatterns
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showSaveImageDialog
import helper.ResourceHelper
import app.actions.lambda.MessageSupplier

class DownloadHandler(
    private val host: WebFragment,
) : DownloadListener {
    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
    ) {
        ResourceHelper.runOnMainThread(null, MessageSupplier(url, 10))
        // find accepts a match anywhere in the URL, not only a whole-string match.
        if (UrlPatterns.imageUrl.matcher(url).find()) {
            val context = host.currentContext()
            DialogHelper.showSaveImageDialog(context, url)
        }
    }
}
