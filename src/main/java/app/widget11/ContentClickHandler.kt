/*
 * Click handler for the popup: type 2 dismisses the window and opens the URL from UrlConfig, and
 * any other type cancels the pending delayed job before dismissing.
 */
package app.widget11

import app.widget11.HeadsetPopupReceiver as ContextUtilsKt
import android.content.Context
import android.view.View
import app.config.UrlConfig
import app.explore3.ActivityLauncher as ActivityNavigator

internal class ContentClickHandler(
    private val host: ContextUtilsKt,
    private val context: Context,
    private val type: Int,
) : (View) -> Unit {

  override fun invoke(view: View) {
    when (type) {
      2 -> {
        host.dismissWindow(context)
        ActivityNavigator.openUrl(UrlConfig.getUrl(), context)
      }

      else -> {
        host.delayedJob?.cancel()
        host.dismissWindow(context)
      }
    }
  }
}
