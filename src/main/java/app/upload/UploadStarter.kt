package app.upload

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import app.explore3.ActivityLauncher
import app.explore3.startTargetActivity
import app.user.UserSession
import app.wallpaper.WallpaperUploadFragment
import app.widget.edit.LocalWidgetListFragment
import bundles.BundleHelper
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.ui.bluetooth.BluetoothUploadActivity
import io.belvinor.android.box.ui.charging.ChargingAnimationUploadActivity

/**
 * Starts the upload page of the kind the page's "widget_type" extra names, the same pages the
 * square's upload button opens per page type (BillingResponseCode 13): "audio-photo" the local
 * audio-photo widgets, "bluetooth-popup" the earphone popup upload, "wallpaper" the wallpaper
 * page, "charging-animation" the charging animation upload; another or no kind opens nothing.
 * The page opens once [activity] is resumed ([lifecycle]), then [onStarted] runs (the login page
 * finishes there, LoginResultHandler's "login_for_upload" branch).
 * With [checkSignIn] and nobody signed in, the login page opens instead with "login_for_upload"
 * and the kind, so the upload starts after the sign-in; the login page itself passes false.
 */
object UploadStarter {

    @JvmStatic
    fun start(activity: AppCompatActivity, lifecycle: Lifecycle, checkSignIn: Boolean, onStarted: () -> Any?) {
        val type = activity.intent?.getStringExtra("widget_type")
        if (checkSignIn && !UserSession.isLogin) {
            ActivityLauncher.launchLogin(activity, bundleOf("login_for_upload" to true, "widget_type" to type))
            return
        }
        ActivityLauncher.observeLifecycle(lifecycle, activity) {
            when (type) {
                "audio-photo" -> {
                    val intent = Intent(activity, FragHubActivity::class.java)
                    val extras = BundleHelper.bundleOfPair("fragment_hub" to LocalWidgetListFragment::class.java)
                    extras.putAll(bundleOf("widget_type" to "audio-photo", "widget_family" to "small"))
                    ActivityLauncher.startWithExtras(intent, extras, intent, activity, intent)
                }
                "bluetooth-popup" -> startTargetActivity(activity, BluetoothUploadActivity::class, null)
                "wallpaper" -> {
                    val intent = Intent(activity, FragHubActivity::class.java)
                    ActivityLauncher.startWithExtras(
                        intent, BundleHelper.bundleOfPair("fragment_hub" to WallpaperUploadFragment::class.java), intent, activity, intent
                    )
                }
                "charging-animation" -> startTargetActivity(activity, ChargingAnimationUploadActivity::class, null)
            }
            onStarted()
        }
    }
}
