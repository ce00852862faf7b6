/*
 * A FrameLayout that stores a loading timer, a coroutine Job, a progress value, a state value and
 * two lateinit listeners. When the view is detached, it stops both the Job and the timer.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ads.AdLoadingCountDownTimer
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Job

class WidgetAddSubmitAdLoadingDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var progressCountTimer: AdLoadingCountDownTimer? = null
    // loading progress in percent, counted up by AdLoadingCountDownTimer
    var progress = 0
    var job: Job? = null
    var state = 0
    lateinit var onCompleteListener: Function0<Any?>
    lateinit var onCancelListener: Function0<Any?>

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The job goes to CoroutineLauncher.cancelJob, but the field itself is left set, so job
        // still refers to it afterwards. The timer, by contrast, is cancelled and then cleared.
        job?.let { CoroutineLauncher.cancelJob(it, null) }
        progressCountTimer?.cancel()
        progressCountTimer = null
    }

}
