/*
 * Shows a muted video above a strip of thumbnails, with a play indicator that slides across the
 * strip while the trim range plays. The companion's togglePlayback starts or pauses the video. On
 * start it runs a linear animator that moves the indicator from the current position to the trim
 * end, and posts a runnable that steps the indicator one second ahead. Positions map to pixels as
 * paddingPx plus elapsed milliseconds times pixelsPerMs, so pixelsPerMs and the trim times must be
 * set before playback. Completion rewinds to seekPosition, and scrolling the strip pauses
 * playback.
 */
package io.belvinor.android.box.view.videotrim

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.box.R
import io.belvinor.android.box.view.CutView
import io.sentry.android.core.SentryLogcatAdapter
import app.island.TransitionAnimatorListener
import app.videotrim.FrameAdapter
import app.videotrim.Handlers
import app.videotrim.Observer2
import app.videotrim.TaskExecutor
import app.videotrim.VideoProgressTask
import app.videotrim.VideoThumbnailTask
import app.videotrim.VideoUtils

class VideoTrimmerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Removes every queued thumbnail task that has not started from TaskExecutor's pending
         * list, then removes the matching entry from Handlers.registry.
         */
        fun cancelAllTasks() {
            // Holds the TaskExecutor class lock while the pending list is walked and edited.
            synchronized(TaskExecutor::class.java) {
                // Walks backwards so removeAt(i) does not shift the tasks not yet visited. Started
                // tasks are only logged and are never removed.
                // Every queued thumbnail task carries the empty id, so all of them are matched.
                val list = TaskExecutor.pendingTasks as ArrayList<VideoThumbnailTask>
                for (i in list.size - 1 downTo 0) {
                    val task = list[i]
                    if (task.started.get()) {
                        SentryLogcatAdapter.w(
                            "BackgroundExecutor",
                            "A task with id  cannot be cancelled (the executor set does not support it)"
                        )
                    } else {
                        list.removeAt(i)
                    }
                }
            }
            val tokens = Handlers.registry
            // The registry is locked on itself while the entry is removed.
            synchronized(tokens) {
                tokens.remove("")
            }
        }

        fun resetPlayPauseIcon(videoTrimmerView: VideoTrimmerView) {
            videoTrimmerView.setPlayPauseViewIcon(false)
        }

        /**
         * Runs on completion: rewinds to seekPosition and shows the play icon, so the next tap
         * plays from there.
         */
        fun resetToStart(videoTrimmerView: VideoTrimmerView) {
            videoTrimmerView.seekTo(videoTrimmerView.seekPosition)
            videoTrimmerView.setPlayPauseViewIcon(false)
        }

        fun togglePlayback(videoTrimmerView: VideoTrimmerView) {
            videoTrimmerView.apply {
                // The position is captured before branching, so resuming starts the indicator from
                // where the video actually is.
                currentPosition = videoView?.currentPosition?.toLong() ?: 0L
                if (videoView?.isPlaying == true) {
                    videoView?.pause()
                    // Pausing freezes the indicator by cancelling its animator and the pending
                    // progress step.
                    stopAnimation()

                } else {
                    videoView?.start()
                    // Any animator left from an earlier run is cancelled before a new one is
                    // created, so two never move the indicator at once.
                    stopAnimation()
                    if (playIndicator?.visibility == GONE) {
                        playIndicator?.visibility = VISIBLE
                    }

                    val params = playIndicator?.layoutParams as FrameLayout.LayoutParams
                    val width = VideoUtils.paddingPx
                    // Example: with paddingPx 20, pixelsPerMs 0.1, a trim of 0 to 10000 ms and
                    // currentPosition 4000, startRect = 20 + 400 = 420 and endRect = 20 + 1000 =
                    // 1020.
                    val startRect = width + (currentPosition - trimStartTime) * pixelsPerMs
                    val endRect = width + (trimEndTime - trimStartTime) * pixelsPerMs

                    animator = ValueAnimator.ofInt(startRect.toInt(), endRect.toInt())
                        .setDuration(trimEndTime - trimStartTime - (currentPosition - trimStartTime))
                    animator?.apply {
                        interpolator = LinearInterpolator()
                        addUpdateListener(TransitionAnimatorListener(1, params, videoTrimmerView))
                        start()
                    }
                    // The one-second progress runnable is scheduled alongside the animator.
                    handler.post(progressRunnable)
                }
                // The icon follows the VideoView's actual state after the toggle.
                videoView?.let { setPlayPauseViewIcon(it.isPlaying) }
            }
        }
    }

    @JvmField var controlBar: RelativeLayout? = null
    @JvmField var videoView: VideoView? = null
    private var playPauseView: ImageView? = null
    @JvmField var bottomLayout: LinearLayout? = null
    @JvmField var playIndicator: ImageView? = null
    @JvmField var cutView: CutView? = null
    @JvmField var container: ViewGroup? = null
    @JvmField var thumbnailList: RecyclerView? = null
    @JvmField var videoUri: Uri? = null
    private var onTrimVideoListener: Observer2? = null
    /**
     * Position that pausing and completion rewind to.
     */
    @JvmField var seekPosition = 0L
    /**
     * Playback position snapshot taken on each toggle, which progressRunnable reads.
     */
    @JvmField var currentPosition = 0L
    @JvmField var thumbCount = 0
    @JvmField var frameWidth = 0
    @JvmField var frameCount = 0
    private var frameWidthPx = 0
    /**
     * Milliseconds-to-pixels scale along the strip; while it is 0, every indicator position
     * collapses to paddingPx.
     */
    @JvmField var pixelsPerMs = 0f
    private var trimStartTime = 0L
    @JvmField var trimEndTime = 0L
    private var borderWidth = 0

    @JvmField var rangeSeekBar: RangeSeekBarView? = null

    @JvmField val handleColor: Int = VideoUtils.contentWidth

    private val viewContext: Context = context

    @JvmField val handler = Handler()
    /**
     * Task that progressRunnable schedules one second after it moves the indicator.
     */
    @JvmField val progressUpdater = VideoProgressTask(this, 0)

    var thumbnailAdapter: FrameAdapter
    private var animator: ValueAnimator? = null
    /**
     * Moves the indicator's left edge to one second past currentPosition, minus the indicator's
     * width, only while that stays within the trim end's x. With the numbers above and a 10 px
     * indicator, left = 20 + 500 − 10 = 510, which is within 1020. Past the end, nothing moves and
     * nothing further is scheduled.
     */
    @JvmField val progressRunnable = Runnable {
        val params = playIndicator?.layoutParams as LayoutParams
        val left = VideoUtils.paddingPx +
                (currentPosition + 1000 - trimStartTime) * pixelsPerMs - (playIndicator?.width ?: 0)
        if (left <= VideoUtils.paddingPx + (trimEndTime - trimStartTime) * pixelsPerMs) {
            params.leftMargin = left.toInt()
            playIndicator?.layoutParams = params
            handler.postDelayed(progressUpdater, 1000)

        }
    }
    private var restoreState = false

    @JvmField var thumbOffset = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.view_vide_trimmer, this, true)
        controlBar = findViewById(R.id.control_bar)
        videoView = findViewById(R.id.video_view)
        playPauseView = findViewById(R.id.play_view)
        bottomLayout = findViewById(R.id.bottom_layout)
        playIndicator = findViewById(R.id.play_indicator)
        cutView = findViewById(R.id.cutView)
        container = findViewById(R.id.frame_container)

        cutView?.setAspect(1.0f)
        // Runs 500 ms after init and sets the container's top and bottom margins to borderWidth.
        // The margins apply only when the container's params are MarginLayoutParams.
        videoView?.postDelayed({
            val params = container?.layoutParams
            if (params is MarginLayoutParams) {
                params.setMargins(0, borderWidth, 0, borderWidth)
            }
            container?.layoutParams = params
        }, 500)

        thumbnailList = findViewById(R.id.thumbnailList)
        thumbnailList?.layoutManager =
            LinearLayoutManager(viewContext, LinearLayoutManager.HORIZONTAL, false)
        thumbnailAdapter = FrameAdapter(viewContext)
        thumbnailList?.adapter = thumbnailAdapter
        // Every scroll state change, including settling back to idle, pauses playback.
        thumbnailList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                pausePlayback()
            }
        })

        // Both the toolbar's back button and the confirm button finish the host, so this view must
        // be inflated with an Activity context; only the confirm button reports RESULT_OK.
        findViewById<Toolbar>(io.belvinor.android.box.R.id.toolbar)!!.setNavigationOnClickListener {
            (context as Activity).finish()
        }
        findViewById<View>(R.id.button)!!.setOnClickListener {
            (context as Activity).setResult(Activity.RESULT_OK)
            (context as Activity).finish()
        }
        // Audio is muted, and the play button appears only once the video is prepared.
        videoView?.setOnPreparedListener { mp ->
            mp.setVolume(0f, 0f)
            playPauseView?.visibility = VISIBLE
        }

        playPauseView?.setOnClickListener {
            togglePlayback(this)
        }
        videoView?.setOnCompletionListener {
            resetToStart(this)
        }
    }

    /**
     * Does nothing when the video is not playing. Otherwise it rewinds to seekPosition, pauses and
     * hides the indicator, unlike togglePlayback's pause, which keeps both the position and the
     * indicator.
     */
    fun pausePlayback() {
        videoView?.run {
            if (isPlaying) {
                this@VideoTrimmerView.seekTo(seekPosition)
                pause()
                setPlayPauseViewIcon(false)
                playIndicator?.visibility = GONE
            }
        }
    }

    /**
     * Callbacks are removed only while the animator is still running; after it has finished, a
     * posted progress step stays queued.
     */
    fun stopAnimation() {
        playIndicator?.clearAnimation()
        if (animator?.isRunning == true) {
            handler.removeCallbacks(progressRunnable)
            animator?.cancel()
        }
    }

    fun seekTo(msec: Long) {
        // The position is narrowed to Int milliseconds, the type VideoView.seekTo takes.
        videoView?.seekTo(msec.toInt())
        Log.d("VideoTrimmerView", "seekTo = $msec")
    }

    private fun setPlayPauseViewIcon(isPlaying: Boolean) {
        playPauseView?.setImageResource(if (isPlaying) R.drawable.ic_video_pause else R.drawable.ic_video_play)
    }

    /** The listener set by setOnTrimVideoListener, read by the trim callbacks as the fragment. */
    val trimFragment: Observer2? get() = onTrimVideoListener

    val progressIndicator: ImageView? get() = playIndicator

    /**
     * Gives 0 when the indicator is missing or its params carry no margins.
     */
    val indicatorPosition: Int get() = (playIndicator?.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0

    val startTime: Long get() = trimStartTime

    val endTime: Long get() = trimEndTime

    fun setOnTrimVideoListener(listener: Observer2?) {
        onTrimVideoListener = listener
    }

    fun setRestoreState(restoreState: Boolean) {
        this.restoreState = restoreState
    }
}
