/*
 * Handles a long press with a behavior chosen by caseIndex, casting data and target to the types
 * each case expects. In the invite-code cases the user's code goes to the clipboard and a toast
 * confirms it, using a string read from the fragment. In the web case it asks the WebView what was
 * pressed and acts only on images, and only when the page uses the box bar. GIF URLs are logged
 * and opened; other images get a one-item save dialog.
 */
package app.album

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.web.WebFragment
import app.explore3.ActivityLauncher
import app.explore3.isGifUrl
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showListDialog
import ext.ViewExt
import io.belvinor.android.box.data.User
import io.belvinor.android.box.view.BoxWebView
import kotlin.jvm.internal.Ref
import logging.UrlMessage
import options.ImageOptionCallback
import app.util2.ResourceHelper as AppSupport
import toast.ToastUtils

// Cases 0 and 1 copy the user's invite code; other cases handle a long press on a web page image
class CopyOrSaveLongClickListener(
  val caseIndex: Int,
  val data: Any?,
  val target: Any?
) : View.OnLongClickListener {

  /**
   * Both invite-code cases return true; the web case returns true only after opening a GIF or
   * showing the dialog, and false otherwise so the press is left unconsumed.
   */
  override fun onLongClick(view: View): Boolean {
    when (caseIndex) {
      0 -> {
        val user = data as User?
        val fragment: Fragment = target as AlbumUserInfoFragment
        // A null user copies an empty string rather than failing.
        ViewExt.copyToClipboard(user?.inviteCodeCopyText ?: "")
        ToastUtils.show(fragment.getString(2131886131))
      }
      1 -> {
        val user = data as User?
        // The user card page (UserCardFragment, which no file declares); only its strings are read.
        val fragment: Fragment = target as Fragment
        ViewExt.copyToClipboard(user?.inviteCodeCopyText ?: "")
        ToastUtils.show(fragment.getString(2131886131))
      }
      else -> {
        val page = data as WebFragment
        val webView: WebView = target as BoxWebView
        // With useBoxBar off, nothing happens and the method returns false.
        if (page.useBoxBar) {
          val type = webView.hitTestResult.run {
            //检查长按的对象是图片
            val isImageType = this.type == WebView.HitTestResult.IMAGE_TYPE || this.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
            if (!isImageType) null else this
          }
          val value = type?.extra
          if (value != null) {
            //检查当前是gif图片
            if (value.isGifUrl()) {
              AppSupport.log(null, UrlMessage(value, 11))
              ActivityLauncher.openUrl(page.hostContext(), value)
              return true
            }
            //弹出保存图片选项框
            val context = page.hostContext()
            // The holder is made before the dialog exists so ImageOptionCallback can be given the
            // same holder that receives the dialog once showListDialog returns.
            val bottomSheet = Ref.ObjectRef<Any?>()
            bottomSheet.element = DialogHelper.showListDialog(
              context,
              listOf("保存图片到本地"),
              "选项", 0f, ImageOptionCallback(bottomSheet, context, value, 0), 24
            )
            return true
          }
        }
        return false
      }
    }
    return true
  }
}
