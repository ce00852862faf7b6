package io.belvinor.android.box.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.callback2.AppCallbackAdapter
import app.callback2.CallbackDispatcher
import app.dispatch.ActionCountDownTimer
import ext.ContextExt

/**
 * Scrolling lyric of the playing song, built in code: four line views stacked from the top (the
 * current line, the next two, and a spare one that comes in from below) and a label shown when
 * there is no lyric. A 250 ms tick timer ([ActionCountDownTimer] type 9) advances [lyricTime] and
 * moves the lines on when the playing line changes.
 */
class MusicLyricView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The child views, named as the line slots they start in. */
    class Binding(
        @JvmField val root: MusicLyricView,
        @JvmField val tvEmpty: TextView,
        @JvmField val tvLrc1: TextView,
        @JvmField val tvLrc2: TextView,
        @JvmField val tvLrc3: TextView,
        @JvmField val tvLrc4: TextView,
    )

    @JvmField
    val binding: Binding

    /** The parsed lyric; its extra holds the lines ([AppCallbackAdapter]). */
    @JvmField
    var lyricListener: CallbackDispatcher? = null

    /** The playing position in ms. */
    @JvmField
    var lyricTime: Long = 0L

    /** Index of the line shown as the current one. */
    @JvmField
    var index: Int = 0

    @JvmField
    var nextIndex: Int = 1

    /** How many times the lines moved on since the lyric was bound; picks the leading view. */
    @JvmField
    var lineShift: Int = 0

    /** Resting positions of the first three line slots; 0 until the first layout records them. */
    @JvmField
    var lrc1Y: Float = 0f

    @JvmField
    var lrc2Y: Float = 0f

    @JvmField
    var lrc3Y: Float = 0f

    /** The whole lyric text last given. */
    @JvmField
    var lyricText: String = ""

    /** The song the lyric belongs to. */
    @JvmField
    var songName: String = ""

    @JvmField
    var countDownTimer: ActionCountDownTimer? = null

    @JvmField
    var animatorSet: AnimatorSet? = null

    // Other callers read the same state under these names.
    var dispatcher: CallbackDispatcher?
        get() = lyricListener
        set(value) {
            lyricListener = value
        }

    val lyricHolder: CallbackDispatcher? get() = lyricListener

    var lyricTimeMillis: Long
        get() = lyricTime
        set(value) {
            lyricTime = value
        }

    var currentIndex: Int
        get() = index
        set(value) {
            index = value
        }

    var lyricIndex: Int
        get() = index
        set(value) {
            index = value
        }

    var line1Y: Float
        get() = lrc1Y
        set(value) {
            lrc1Y = value
        }

    init {
        val lineHeight = ContextExt.dp(context, 32)
        fun line(top: Int, alpha: Float) = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 18f
            maxLines = 1
            this.alpha = alpha
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, lineHeight).also { it.topMargin = top }
        }
        val empty = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 18f
            text = "暂无歌词"
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            visibility = View.GONE
        }
        val lrc1 = line(0, 1f)
        val lrc2 = line(lineHeight, 0.5f)
        val lrc3 = line(lineHeight * 2, 0.5f)
        val lrc4 = line(lineHeight * 3, 0f)
        addView(empty)
        addView(lrc1)
        addView(lrc2)
        addView(lrc3)
        addView(lrc4)
        binding = Binding(this, empty, lrc1, lrc2, lrc3, lrc4)
    }

    private fun lyricData(): AppCallbackAdapter? = lyricListener?.extra as AppCallbackAdapter?

    /** The position moved: the text is rebound to it. */
    fun updatePosition(position: Long) {
        lyricTime = position
        lyricData()?.let { bindTrack(this, it) }
    }

    /**
     * A lyric arrived for [song] at [position]. A new text is parsed once the view is laid out,
     * so the line slots have their positions.
     */
    fun updateLyric(position: Long, song: String, content: String) {
        lyricTime = position
        if (song == songName && content == lyricText && lyricListener != null) {
            refresh()
            return
        }
        songName = song
        lyricText = content
        animatorSet?.cancel()
        if (content.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            lineViews().forEach { it.visibility = View.GONE }
            lyricListener = null
            countDownTimer?.cancel()
            return
        }
        index = 0
        nextIndex = 1
        val parsed = CallbackDispatcher(lyrics = content)
        parsed.loadLyrics()
        lyricListener = parsed
        binding.tvEmpty.visibility = View.GONE
        lineViews().forEach { it.visibility = View.VISIBLE }
        post {
            if (lrc2Y == 0f) {
                lrc1Y = binding.tvLrc1.y
                lrc2Y = binding.tvLrc2.y
                lrc3Y = binding.tvLrc3.y
            }
            lyricData()?.let { showLine(this, it) }
            refresh()
        }
    }

    private fun lineViews() = listOf(binding.tvLrc1, binding.tvLrc2, binding.tvLrc3, binding.tvLrc4)

    /** Starts the tick timer anew. */
    fun refresh() {
        countDownTimer?.cancel()
        countDownTimer = ActionCountDownTimer(this, 9, true).also { it.start() }
    }

    /**
     * Moves the lines on by one: [current] leaves upwards, [next] and [afterNext] take the slots
     * above them, and [spare] comes in below with the line after those.
     */
    fun rotateLines(spare: TextView, current: TextView, next: TextView, afterNext: TextView) {
        val step = lrc2Y - lrc1Y
        val lines = lyricData()?.delegate
        spare.text = lines?.get(index + 2)?.name?.trim() ?: ""
        spare.y = lrc3Y + step
        spare.alpha = 0f
        animatorSet?.cancel()
        animatorSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(current, View.Y, lrc1Y, lrc1Y - step),
                ObjectAnimator.ofFloat(current, View.ALPHA, current.alpha, 0f),
                ObjectAnimator.ofFloat(next, View.Y, lrc2Y, lrc1Y),
                ObjectAnimator.ofFloat(next, View.ALPHA, next.alpha, 1f),
                ObjectAnimator.ofFloat(afterNext, View.Y, lrc3Y, lrc2Y),
                ObjectAnimator.ofFloat(spare, View.Y, lrc3Y + step, lrc3Y),
                ObjectAnimator.ofFloat(spare, View.ALPHA, 0f, 0.5f),
            )
            duration = 300L
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        animatorSet?.cancel()
    }

    companion object {
        /**
         * Shows the lines of [data] for the view's position: the playing line first, the two
         * after it below, and restores the slots to their resting places.
         */
        @JvmStatic
        fun bindTrack(view: MusicLyricView, data: AppCallbackAdapter) {
            val lines = data.delegate
            var playing = 0
            for ((key, line) in lines) {
                if (line.timestamp > view.lyricTime) break
                playing = key
            }
            view.index = playing
            view.nextIndex = playing + 1
            view.lineShift = 0
            view.animatorSet?.cancel()
            val binding = view.binding
            val slots = listOf(binding.tvLrc1, binding.tvLrc2, binding.tvLrc3)
            val ys = listOf(view.lrc1Y, view.lrc2Y, view.lrc3Y)
            slots.forEachIndexed { i, slot ->
                slot.text = lines[playing + i]?.name?.trim() ?: ""
                slot.y = ys[i]
                slot.alpha = if (i == 0) 1f else 0.5f
            }
            binding.tvLrc4.text = ""
            binding.tvLrc4.alpha = 0f
        }

        /** Shows [data] at the view's current position. */
        @JvmStatic
        fun showLine(view: MusicLyricView, data: AppCallbackAdapter) = bindTrack(view, data)
    }
}
