package com.google.android.gms.common.api.internal

import android.os.Handler
import android.os.Looper

/**
 * Two of the app's small classes that R8 merged under this name. Built with an Int (the merged
 * class id) it is the screen-recorder state a web page keeps: the start delay [OooO00o] in ms, the
 * running flag [OooO0O0], the activity [OooO0OO] and the host fragment [OooO0Oo]. Built with a
 * callback it is a main-thread ticker: OooO0OO() calls [tick] now and then every [OooO00o] ms
 * until OooO0Oo() stops it; setRunning pauses and resumes it.
 */
class o0Oo0oo_2 private constructor(private val tick: (() -> Any?)?, kind: Int) {
    constructor(kind: Int) : this(null, kind)

    constructor(tick: () -> Any?) : this(tick, 1)

    /** The recorder's start delay, or the ticker's period (one second unless set), in ms. */
    var OooO00o: Int = if (tick == null) 0 else 1000

    /** True while a screen recording runs. */
    var OooO0O0: Boolean = false

    /** The activity the recording is started from. */
    var OooO0OO: Any? = null

    /** The fragment that receives the screen capture permission result. */
    var OooO0Oo: Any? = null

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private val step = object : Runnable {
        override fun run() {
            tick?.invoke()
            handler.postDelayed(this, OooO00o.toLong())
        }
    }

    /** Whether the ticker was started and not stopped since. */
    private var started = false

    /** Starts the ticker (a running one starts over): a tick now, then one every period. */
    fun OooO0OO() {
        started = true
        handler.removeCallbacks(step)
        handler.post(step)
    }

    /** Stops the ticker; no tick runs after this. */
    fun OooO0Oo() {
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
        var OooO0o0: String?
            get() = mediaRecordFilePath
            set(value) {
                mediaRecordFilePath = value.orEmpty()
            }
    }
}
