package util

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * The headset floating window: a small overlay showing a title (the connected device's name) and
 * the chosen image or GIF, shown when a headset connects (ActivityLauncher.showConnected) and from
 * the debug panel's GIF test (CallbackDispatcher). It is drawn only when the app may draw overlays.
 * No theme resources stand in the tree, so the theme key is not drawn.
 */
object WindowUtils {

    /** Seconds the window stays when the caller gives none (the plain dismiss delay of an animation). */
    private const val DEFAULT_DISMISS_SECONDS = 10

    private const val WINDOW_SIZE_DP = 160

    /**
     * Shows the window; answers false when overlays are not allowed. [batteryLevel] from 0 to 100
     * is shown after the title. The window goes after [dismissSeconds] or when tapped.
     */
    @JvmStatic
    fun showWindow(
        context: Context,
        videoPath: String?,
        title: String?,
        batteryLevel: Int,
        batteryLeft: Int,
        batteryRight: Int,
        batteryCase: Int,
        themeIndex: Int,
        windowType: String?,
        imageUrl: String?,
        localPath: String?,
        theme: String?,
        address: String?,
        dismissSeconds: Int,
        extra: Any?,
        flags: Int
    ): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !Settings.canDrawOverlays(context)) return false
        val appContext = context.applicationContext ?: context
        val windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val density = appContext.resources.displayMetrics.density
        val size = (WINDOW_SIZE_DP * density).toInt()

        val root = LinearLayout(appContext).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val pad = (8 * density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        val titleView = TextView(appContext).apply {
            text = if (batteryLevel in 0..100) "${title.orEmpty()} $batteryLevel%" else title.orEmpty()
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
        val imageView = ImageView(appContext).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        root.addView(imageView, LinearLayout.LayoutParams(size, size))
        root.addView(titleView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        // A local file the user picked wins over the served image address.
        val source: String? = localPath?.takeIf { it.isNotEmpty() } ?: imageUrl?.takeIf { it.isNotEmpty() }
        if (source != null) {
            if (windowType == "window_type_gif" || source.lowercase().endsWith(".gif")) {
                Glide.with(appContext).asGif().load(source).into(imageView)
            } else {
                Glide.with(appContext).load(source).into(imageView)
            }
        } else {
            imageView.visibility = View.GONE
        }

        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            y = (48 * density).toInt()
        }

        val handler = Handler(Looper.getMainLooper())
        val dismiss = Runnable {
            if (root.isAttachedToWindow) windowManager.removeView(root)
        }
        root.setOnClickListener {
            handler.removeCallbacks(dismiss)
            dismiss.run()
        }
        windowManager.addView(root, params)
        val seconds = if (dismissSeconds > 0) dismissSeconds else DEFAULT_DISMISS_SECONDS
        handler.postDelayed(dismiss, seconds * 1000L)
        return true
    }

    /**
     * Loads the picked file at [path] (an image, or a video's first frame) and, once it has
     * decoded, hands [path] to [onLoaded] on the main thread; a file that does not decode, or a
     * missing context, delivers nothing.
     */
    @JvmStatic
    fun loadPickedImage(context: Context?, path: String, onLoaded: (String) -> Unit) {
        if (context == null || path.isEmpty()) return
        Glide.with(context.applicationContext ?: context)
            .asBitmap()
            .load(path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onLoaded(path)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
