package com.google.android.gms.common.api.internal

import android.os.Handler
import android.os.Looper

/**
 * Two of the app's small classes that R8 merged under this name. Built with an Int (the merged
 * class id) it is the screen-recorder state a web page keeps: the start delay [delayMillis] in ms, the
 * running flag [recording], the activity [activity] and the host fragment [host]. Built with a
 * callback it is a main-thread ticker: start() calls [tick] now and then every [delayMillis] ms
 * until stop() stops it; setRunning pauses and resumes it.
 */
class o0Oo0oo_2 private constructor(private val tick: (() -> Any?)?, kind: Int) {
    constructor(kind: Int) : this(null, kind)

    constructor(tick: () -> Any?) : this(tick, 1)

    /** The recorder's start delay, or the ticker's period (one second unless set), in ms. */
    var delayMillis: Int = if (tick == null) 0 else 1000

    /** True while a screen recording runs. */
    var recording: Boolean = false

    /** The activity the recording is started from. */
    var activity: Any? = null

    /** The fragment that receives the screen capture permission result. */
    var host: Any? = null

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private val step = object : Runnable {
        override fun run() {
            tick?.invoke()
            handler.postDelayed(this, delayMillis.toLong())
        }
    }

    /** Whether the ticker was started and not stopped since. */
    private var started = false

    /** Starts the ticker (a running one starts over): a tick now, then one every period. */
    fun start() {
        started = true
        handler.removeCallbacks(step)
        handler.post(step)
    }

    /** Stops the ticker; no tick runs after this. */
    fun stop() {
        started = false
        handler.removeCallbacks(step)
    }

    /**
     * Pauses (false) or resumes (true) a started ticker, as its page leaves and comes back; one
     * never started stays idle.
     */
    fun setRunning(running: Boolean) {
        handler.removeCallbacks(step)
        if (running && started) handler.post(step)
    }

    companion object {
        /** The screen recorder's video file (ScreenRecordService's mediaRecordFilePath), which the page sets as live wallpaper. */
        @JvmStatic
        var recordFilePath: String?
            get() = mediaRecordFilePath
            set(value) {
                mediaRecordFilePath = value.orEmpty()
            }
    }
}
