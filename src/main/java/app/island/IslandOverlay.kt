/*
 * Describes a full-width overlay window anchored to the top of the screen. It builds the window
 * layout parameters and, on dismissal, releases its player, attached view and countdown timer
 * together. The window type depends on the device check, on a non-null
 * ZenteNixController.sharedWindowManager and on the SDK level.
 */
package app.island

import android.app.Service
import android.graphics.PixelFormat
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import app.explore3.ActivityLauncher
import com.google.android.exoplayer2.ExoPlayer
import app.util.ScreenMetrics
import app.viewbinding.PlayerLayoutBinding

/**
 * Full-width overlay window shown at the top of the screen.
 */
internal class IslandOverlay internal constructor(
    val context: Service,
) {
    private var timer: ProgressCountDownTimer? = null
    var dragOffset: Float = 0f
    var defaultHeight: Float = 100f
    private var layout: FrameLayout? = null
    private var windowManager: WindowManager? = null
    private var island: ProgressCountDownTimer? = null
    private var job: ExoPlayer? = null
    lateinit var binding: PlayerLayoutBinding

    fun createLayoutParams(): WindowManager.LayoutParams {
        val metrics = DisplayMetrics().apply {
            windowManager?.defaultDisplay?.getMetrics(this)
        }
        return WindowManager.LayoutParams().apply {
            // Accessibility overlay when available, else application overlay (or phone window before O)
            type = when {
                // Both conditions must hold; otherwise the SDK level decides, e.g. API 30 gets
                // TYPE_APPLICATION_OVERLAY and API 25 gets TYPE_PHONE.
                ActivityLauncher.isMiuiDevice(context) && ZenteNixController.sharedWindowManager != null -> WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
                Build.VERSION.SDK_INT >= 26 -> WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else -> WindowManager.LayoutParams.TYPE_PHONE
            }
            format = PixelFormat.RGBA_8888
            flags = 262952
            // The window spans the full screen width.
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = ScreenMetrics.windowHeight()
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
    }

    fun dismiss() {
        // All teardown runs in one runCatching, so the first step that throws is printed and the
        // steps after it are skipped.
        runCatching {
            job?.apply {
                pause()
                release()
            }
            // Each reference is nulled after use, so on a later dismiss the released parts are
            // skipped by the null-safe calls.
            job = null
            layout?.let { windowManager?.removeView(it) }
            layout = null
            timer?.cancel()
            timer = null
        }.onFailure(Throwable::printStackTrace)
    }
    companion object {
        /**
         * Shared by all instances through the companion; createLayoutParams reads
         * ZenteNixController's field of the same name, not this one.
         */
        var sharedWindowManager: WindowManager? = null
    }
}
