/*
 * A ConstraintLayout with three lateinit click callbacks and an optional ActionCountDownTimer that
 * it stops when the view leaves the window.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.ActionCountDownTimer

class VipExitBlockingDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var countDownTimer: ActionCountDownTimer? = null
    lateinit var onCloseClick: Function0<Any?>
    lateinit var onBtnCancelClick: Function0<Any?>
    lateinit var onBtnOkClick: Function0<Any?>

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any assigned timer on detach and clears the field. A later detach then finds
        // nothing to cancel, and a new timer must be assigned after reattaching.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
