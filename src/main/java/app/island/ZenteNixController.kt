package app.island

import android.animation.ObjectAnimator
import android.app.Service
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import app.dispatch.ActionCountDownTimer
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.image.ImageLoader
import app.viewbinding.ConstraintFrameBinding
import app.viewbinding.ControlsBindingB
import app.viewbinding.LottieCardBinding
import app.viewbinding.PlayerBinding
import com.airbnb.lottie.LottieAnimationView
import display.ScreenMetrics
import io.belvinor.android.box.R
import io.belvinor.android.box.data.NotificationData
import io.belvinor.android.box.view.MarqueeTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import util.DimenUtils

/**
 * One overlay island of the service: it keeps the island's window, its current view binding and the
 * state shown in it (music title, progress, battery or headset level). The island types are the
 * "dynamic_island_type_*" strings; updateMusicState shows the island of the current islandType.
 */
class ZenteNixController(@JvmField val service: Service) {

    /** The shown island's views; null while no island is in the window. */
    var binding: ViewBinding? = null
        set(value) {
            field = value
            isZenteNixExpanded = value != null
        }

    var islandType: String = ""

    /** The window's layout params, made by createLayoutParams. */
    @JvmField
    var layoutParams: WindowManager.LayoutParams? = null

    var windowManager: WindowManager? = null

    val scope: CoroutineScope = MainScope()

    /** Held while an island is being shown, so two shows never interleave. */
    val stateStore = Mutex()

    var updateJob: Job? = null
    var dismissJob: Job? = null

    /** Advances the music progress once a second while a track plays. */
    var timer: CountDownTimer? = null

    var elapsedTime = 0L
    var totalDuration = 0L

    /** The battery level the charging island shows. */
    var offsetThreshold = 0

    /** A headset battery level kept until the headset island opens. */
    var cachedOffset: Int? = null

    /** A lyric line shown in place of the artist line; empty shows the title. */
    var customText = ""
    var title = ""
    var subtitle = ""

    /** True while the music island shows its controls. */
    var isExpanded = false

    /** True while an island animation runs. */
    var isDirty = false

    var playAnimator: ObjectAnimator? = null
    var secondAnimator: ObjectAnimator? = null

    fun createLayoutParams(): WindowManager.LayoutParams {
        val params = layoutParams ?: WindowManager.LayoutParams()
        params.type = when {
            ActivityLauncher.isMiuiDevice(service) && sharedWindowManager != null -> WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
            Build.VERSION.SDK_INT >= 26 -> WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else -> WindowManager.LayoutParams.TYPE_PHONE
        }
        params.format = PixelFormat.RGBA_8888
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.x = AppPrefs.getPref(0, "key_bluetooth_headset_dynamic_island_x_value")
        params.y = AppPrefs.bluetoothZenteNixY
        layoutParams = params
        return params
    }

    /** Applies layoutParams to the shown island's window; failures are only printed. */
    fun updateWindowLayout() {
        val root = binding?.root ?: return
        val params = layoutParams ?: return
        runCatching { windowManager?.updateViewLayout(root, params) }.onFailure(Throwable::printStackTrace)
    }

    /** Shows the island of islandType with the given content. */
    fun updateMusicState(
        musicName: String?,
        imagePath: String?,
        headsetLevel: Int,
        batteryLevel: Int,
        notification: NotificationData?,
        packageName: String?,
        singerName: String?,
        duration: Long,
    ) {
        if (islandType == "dynamic_island_type_music") {
            title = musicName ?: ""
            subtitle = singerName ?: ""
            totalDuration = duration
        }
        scope.launch {
            IslandShowJob(
                this@ZenteNixController, musicName ?: "", singerName ?: "", packageName ?: "",
                imagePath ?: "", duration, headsetLevel, notification, batteryLevel,
            ).run()
        }
    }

    /** Takes the island out of the window and stops what runs for it. */
    fun removeIsland() {
        dismissJob?.cancel()
        dismissJob = null
        playAnimator?.cancel()
        secondAnimator?.cancel()
        val root = binding?.root
        if (root != null && root.isAttachedToWindow) {
            runCatching { windowManager?.removeViewImmediate(root) }.onFailure(Throwable::printStackTrace)
        }
        binding = null
        isExpanded = false
    }

    /** Closes the island: the progress timer stops and the window goes. */
    fun collapseIsland() {
        timer?.cancel()
        timer = null
        removeIsland()
    }

    /** Folds the music island back to its title line. */
    fun collapseMusic(binding: PlayerBinding) {
        binding.controlLayout.visibility = View.GONE
        isExpanded = false
        binding.artistText.text = customText.ifEmpty { title }
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        updateWindowLayout()
    }

    /** Readies a view that an animation is about to show. */
    fun prepareIslandView(view: View) {
        isDirty = true
        view.alpha = 1f
    }

    /** Shows the elapsed part of the track in the music island. */
    fun updateProgress(elapsed: Long) {
        val player = binding as? PlayerBinding ?: return
        player.progressBar.max = 1000
        player.progressBar.progress =
            if (totalDuration > 0) (elapsed.coerceIn(0, totalDuration) * 1000 / totalDuration).toInt() else 0
        player.timeText.text = formatTime(elapsed)
        player.durationText.text = formatTime(totalDuration)
    }

    /** Shows whether music plays, and runs the progress timer only while it does. */
    fun updatePlayState(binding: PlayerBinding) {
        timer?.cancel()
        timer = null
        if (isMusicPlaying) {
            binding.waveAnimation.playAnimation()
            timer = ActionCountDownTimer(this, 1).also { it.start() }
        } else {
            binding.waveAnimation.pauseAnimation()
        }
        updateProgress(elapsedTime)
    }

    /** Fills the music island with a track and wires its buttons to the media session. */
    fun bindMusicControls(
        binding: PlayerBinding,
        musicName: String,
        singerName: String,
        imagePath: String,
        service: Service,
        packageName: String,
    ) {
        title = musicName
        subtitle = singerName
        binding.titleText.text = musicName
        binding.subtitleText.text = singerName
        binding.artistText.text = customText.ifEmpty { if (isExpanded) singerName else musicName }
        if (imagePath.isNotEmpty()) ImageLoader.loadInto(binding.coverImage, imagePath)
        binding.nextImage.setOnClickListener { ClickListener(service, 0).invoke(it) }
        binding.prevImage.setOnClickListener { ClickListener(service, 1).invoke(it) }
        binding.moreImage.setOnClickListener {
            service.packageManager.getLaunchIntentForPackage(packageName)?.let { intent ->
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                runCatching { service.startActivity(intent) }
            }
        }
        updatePlayState(binding)
    }

    private fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        return "%02d:%02d".format(seconds / 60, seconds % 60)
    }

    companion object {
        /** The accessibility service's window manager, while that service runs. */
        @JvmField
        var sharedWindowManager: WindowManager? = null

        /** Whether an auto-collapse of the music island may run. */
        var enabled = false

        var isMusicPlaying = false

        /** True while any island is in a window. */
        var isZenteNixExpanded = false

        /** The island's x offset is taken from the screen's centre. */
        val halfScreenWidth: Float
            get() = ScreenMetrics.screenWidth() / 2f

        /** Whether the user has the island of this type switched on. */
        fun isTypeOpen(controller: ZenteNixController, type: String): Boolean = when (type) {
            "dynamic_island_type_music" -> AppPrefs.getPref(true, "key_dynamic_island_music_is_open")
            "dynamic_island_type_batter_charging" -> AppPrefs.getPref(true, "key_dynamic_island_charging_is_open")
            "dynamic_island_type_bluetooth_headset" -> AppPrefs.getPref(true, "key_dynamic_island_headset_is_open")
            "dynamic_island_type_notification" -> AppPrefs.getPref(true, "key_dynamic_island_notification_is_open")
            else -> true
        }

        private fun <V : View> ViewGroup.add(view: V, id: Int = View.NO_ID, width: Int = -2, height: Int = -2): V {
            view.id = id
            addView(view, ViewGroup.MarginLayoutParams(width, height))
            return view
        }

        private fun pill(context: Context): FrameLayout = FrameLayout(context).apply {
            val pad = DimenUtils.dp2px(context, 8)
            setPadding(pad * 2, pad, pad * 2, pad)
            background = GradientDrawable().apply {
                setColor(Color.BLACK)
                cornerRadius = DimenUtils.dp2px(context, 40).toFloat()
            }
        }

        private fun text(context: Context, size: Float) = TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = size
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        private fun marquee(context: Context, size: Float) = MarqueeTextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = size
        }

        private fun image(context: Context, dp: Int): ImageView = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(DimenUtils.dp2px(context, dp), DimenUtils.dp2px(context, dp))
        }

        /** The music island: a title line, and below it the controls shown when expanded. */
        fun createMusicView(
            controller: ZenteNixController, service: Service, title: String, artist: String,
            album: String, cover: String, duration: Long,
        ): PlayerBinding {
            val root = pill(service)
            val column = root.add(LinearLayout(service).apply { orientation = LinearLayout.VERTICAL })
            val row = column.add(LinearLayout(service).apply { gravity = Gravity.CENTER_VERTICAL })
            row.add(image(service, 28), R.id.coverImage, DimenUtils.dp2px(service, 28), DimenUtils.dp2px(service, 28))
            row.add(marquee(service, 13f), R.id.artistText, DimenUtils.dp2px(service, 140))
            row.add(LottieAnimationView(service), R.id.waveAnimation, DimenUtils.dp2px(service, 24), DimenUtils.dp2px(service, 24))
            val controls = column.add(ConstraintLayout(service), R.id.control_layout, -1)
            controls.visibility = View.GONE
            val lines = controls.add(LinearLayout(service).apply { orientation = LinearLayout.VERTICAL }, View.NO_ID, -1)
            lines.add(marquee(service, 15f), R.id.titleText)
            lines.add(marquee(service, 12f), R.id.subtitleText)
            lines.add(ProgressBar(service, null, android.R.attr.progressBarStyleHorizontal), R.id.progressBar, -1)
            val times = lines.add(RelativeLayout(service), R.id.modeLayout, -1)
            times.add(text(service, 10f), R.id.timeText)
            times.add(text(service, 10f), R.id.durationText).also {
                it.layoutParams = RelativeLayout.LayoutParams(-2, -2).apply { addRule(RelativeLayout.ALIGN_PARENT_END) }
            }
            val buttons = lines.add(LinearLayout(service).apply { gravity = Gravity.CENTER }, View.NO_ID, -1)
            for (id in intArrayOf(R.id.likeImage, R.id.prevImage, R.id.nextImage, R.id.shareImage, R.id.moreImage)) {
                buttons.add(image(service, 32), id, DimenUtils.dp2px(service, 32), DimenUtils.dp2px(service, 32))
            }
            buttons.add(LottieAnimationView(service), R.id.loadingAnimation, 1, 1).visibility = View.GONE
            controls.add(Group(service), R.id.groupFirst)
            controls.add(Group(service), R.id.groupSecond)
            val binding = PlayerBinding.bind(root)
            root.setOnClickListener {
                if (controller.isExpanded) {
                    controller.collapseMusic(binding)
                } else {
                    controller.isExpanded = true
                    binding.controlLayout.visibility = View.VISIBLE
                    binding.artistText.text = controller.title
                    controller.updateWindowLayout()
                }
            }
            root.setOnTouchListener(TouchActionListener(controller, binding))
            controller.elapsedTime = 0L
            controller.bindMusicControls(binding, title, artist, cover, service, album)
            return binding
        }

        /** The headset island: the headset's battery level as text and bar. */
        fun createBatteryView(controller: ZenteNixController, service: Service, level: Int): ControlsBindingB {
            val root = pill(service)
            val layout = root.add(ConstraintLayout(service), R.id.widget_usage_info)
            val row = layout.add(LinearLayout(service).apply { gravity = Gravity.CENTER_VERTICAL })
            row.add(image(service, 24), 2131362516, DimenUtils.dp2px(service, 24), DimenUtils.dp2px(service, 24))
            row.add(image(service, 24), R.id.card, DimenUtils.dp2px(service, 24), DimenUtils.dp2px(service, 24))
            val bar = row.add(ProgressBar(service, null, android.R.attr.progressBarStyleHorizontal), 2131363451, DimenUtils.dp2px(service, 60))
            row.add(RelativeLayout(service), 2131362772)
            row.add(text(service, 13f), 2131363875)
            layout.add(Group(service), R.id.group)
            val binding = ControlsBindingB.bind(root)
            bar.max = 100
            binding.progress.progress = if (level < 1) 1 else level
            binding.title.text = app.explore3.formatPercent(level)
            return binding
        }

        /** The charging island: the phone's battery level. */
        fun createProgressView(controller: ZenteNixController, service: Service, level: Int): LottieCardBinding {
            val root = pill(service)
            val layout = root.add(ConstraintLayout(service), R.id.widget_usage_info)
            val row = layout.add(LinearLayout(service).apply { gravity = Gravity.CENTER_VERTICAL })
            row.add(LottieAnimationView(service), 2131362606, DimenUtils.dp2px(service, 24), DimenUtils.dp2px(service, 24))
            row.add(text(service, 13f), 2131364221)
            row.add(text(service, 13f), 2131363875)
            layout.add(Group(service), R.id.group)
            val binding = LottieCardBinding.bind(root)
            binding.offlineMatterInProgressMonthDescTv.text = app.explore3.formatPercent(level)
            return binding
        }

        /** The dot island: a black dot of the size set in the island settings. */
        fun createDotView(controller: ZenteNixController, service: Service): ConstraintFrameBinding {
            val root = FrameLayout(service)
            val width = (AppPrefs.getPref<Number>(DimenUtils.dp2px(service, 20), "key_bluetooth_headset_dynamic_island_dot_width")).toInt()
            val height = (AppPrefs.getPref<Number>(DimenUtils.dp2px(service, 20), "key_bluetooth_headset_dynamic_island_dot_height")).toInt()
            root.add(ConstraintLayout(service), R.id.widget_usage_info, width, height).background = GradientDrawable().apply {
                setColor(Color.BLACK)
                cornerRadius = maxOf(width, height) / 2f
            }
            return ConstraintFrameBinding.bind(root)
        }

        /** The notification island: the notification's title and text; a tap opens it. */
        fun createNotificationView(controller: ZenteNixController, service: Service, notification: NotificationData): ViewBinding {
            val root = pill(service)
            val row = root.add(LinearLayout(service).apply { gravity = Gravity.CENTER_VERTICAL })
            val icon = row.add(image(service, 24), View.NO_ID, DimenUtils.dp2px(service, 24), DimenUtils.dp2px(service, 24))
            (notification.largeIcon ?: notification.smallIcon)?.let { icon.setImageIcon(it) }
            val lines = row.add(LinearLayout(service).apply { orientation = LinearLayout.VERTICAL }, View.NO_ID, DimenUtils.dp2px(service, 180))
            lines.add(text(service, 13f)).text = notification.title
            lines.add(text(service, 11f)).text = notification.content
            root.setOnClickListener {
                runCatching { notification.pendingIntent?.send() }
                controller.collapseIsland()
            }
            return ViewBinding { root }
        }
    }
}
