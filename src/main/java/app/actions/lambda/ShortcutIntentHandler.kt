package app.actions.lambda

import android.content.Intent
import app.explore3.ActivityLauncher
import app.util.ResourceHelper
import io.belvinor.android.box.ui.ShortcutSettingActivity
import kotlinx.coroutines.delay

class ShortcutIntentHandler(private val intent: Intent, private val activity: ShortcutSettingActivity) {

  /**
   * Opens the link carried by the shortcut intent after a short wait; intents without data do
   * nothing.
   */
  suspend operator fun invoke() {
    // 稍作等待后再打开快捷方式携带的链接
    delay(500)
    intent.dataString?.let { url ->
      ResourceHelper.post(null, MessageSupplier(url, 0))
      ActivityLauncher.openUrl(activity, 6, url)
    }
  }
}
