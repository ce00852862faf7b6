/*
 * Runs one debug action, chosen by `type`, on the `text` payload whenever the object is invoked as
 * a function. The actions are: copy to the clipboard, open StandbyActivity with `text` as the
 * "page" extra, send an in-app broadcast carrying `text`, or set a test wallpaper. Types 1 and 3
 * do not launch anything themselves. They ask for two permissions and hand DialogHelper a new
 * instance of type 2 or 4, and that instance does the launch. So a chained launch always takes two
 * objects and two invocations.
 */
package app.debug

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.explore3.copyToClipboard
import app.explore3.startTargetActivity
import app.wallpaper.setTestWallpaper
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.requestPermissionsFor
import io.belvinor.android.box.R
import io.belvinor.android.box.standby.StandbyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.ads.AgreeClickListener
import toast.ToastUtils
import app.dispatch3.ProductTrackAction
import utils.DimenUtils
import ui.DimenUtils as TrackPages
import util.DimenUtils as Tracker

public class DebugActionFunction(
  @JvmField val text: String,
  @JvmField val context: Context,
  @JvmField val type: Int,
) : () -> Any {

  /**
   * Takes the same fields with context first, and is used to build the type-2 and type-4
   * continuations below.
   */
  constructor(context: Context, text: String, type: Int) : this(text, context, type)

  /**
   * Returns Unit for every type except 5. Type 5 returns the Result from runCatching, so a failing
   * sendBroadcast is captured there instead of being thrown to the caller.
   */
  override fun invoke(): Any {
    when (type) {
      ACTION_COPY -> text.copyToClipboard().also {
        ToastUtils.showToast(context.getString(R.string.copied))
      }

      // Tracking happens only when a track page is found for this context, but the permission
      // request runs either way.
      ACTION_LAUNCH_TASK_ACTION_CHAIN -> {
        val trackPage = TrackPages.findTrackPage(context)
        if (trackPage != null) {
          Tracker.trackEvent("card_click", trackPage, ProductTrackAction(text, 4))
        }
        // The launch is left to the type-2 action passed here, so its text and context must match
        // this one's.
        DialogHelper.requestPermissionsFor(
          context,
          listOf(AgreeClickListener.LOCK_VIEW, AgreeClickListener.BACKGROUND_START),
          DebugActionFunction(context, text, ACTION_LAUNCH_TASK),
        )
      }

      ACTION_LAUNCH_TASK -> startTargetActivity(context, StandbyActivity::class, bundleOf("page" to text))
      ACTION_LAUNCH_TASK_ACTION_VIEW -> {
        DialogHelper.requestPermissionsFor(
          context,
          listOf(AgreeClickListener.LOCK_VIEW, AgreeClickListener.BACKGROUND_START),
          DebugActionFunction(context, text, ACTION_LAUNCH_TASK_NEW),
        )
      }

      ACTION_LAUNCH_TASK_NEW -> startTargetActivity(context, StandbyActivity::class, bundleOf("page" to text))
      // setPackage limits delivery to this app's own package, and FLAG_INCLUDE_STOPPED_PACKAGES
      // lets the broadcast reach it even when it is in the stopped state.
      ACTION_BLUETOOTH_HEADSET_CONNECTED -> return runCatching {
        context.sendBroadcast(
          Intent()
            .setAction("io.belvinor.android.box.ACTION_BLUETOOTH_HEADSET_NEW_DEVICE_CONNECTED")
            .putExtra("bl_hs_address", text)
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        )
      }

      else -> MainScope().launch(Dispatchers.IO) { context.setTestWallpaper(text) }
    }
    // Any type outside 0 to 5 reaches the else branch, which only starts the wallpaper coroutine,
    // so Unit is returned before the wallpaper is set.
    return Unit
  }

  /**
   * These constants are private, so callers outside this class pass raw ints; DebugText passes 0
   * for copy.
   */
  companion object {
    private const val ACTION_COPY = 0
    private const val ACTION_LAUNCH_TASK_ACTION_CHAIN = 1
    private const val ACTION_LAUNCH_TASK = 2
    private const val ACTION_LAUNCH_TASK_ACTION_VIEW = 3
    private const val ACTION_LAUNCH_TASK_NEW = 4
    private const val ACTION_BLUETOOTH_HEADSET_CONNECTED = 5
  }
}
