package com.google.android.gms.common.api.internal

import android.os.CountDownTimer
import callbacks.TickCallback

/**
 * The owner of a repeating countdown (ActionCountDownTimer kind 0, its only caller): each tick
 * runs [action], and when the timer finishes [countDownTimer] is started again.
 */
class AggregateLandingViewModel {
    var action: TickCallback? = null
    var countDownTimer: CountDownTimer? = null
}
