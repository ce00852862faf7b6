/*
 * Hosts a phone-binding form whose inflated layout is styled with rounded backgrounds and wired to
 * BindPhoneClickListener instances for the verify-code button and for confirm. The lifecycle,
 * onSuccess and countDownTimer fields are public state for other code to set and read.
 * updateVerifyButton puts the verify button back into its default look.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import viewbinding.DialogBinding
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.ads.BindPhoneClickListener
import app.util2.ResourceHelper

class BindPhoneDialogView : FrameLayout {

    var lifecycle: Lifecycle? = null

    var onSuccess: (() -> Unit)? = null

    val binding: DialogBinding

    constructor(context: Context) : super(context, null, 0) {
        // The layout is inflated with attachToRoot false so that the call returns the layout's own
        // root, which is then added, bound and given a background; attaching here would return
        // this FrameLayout instead.
        val view = LayoutInflater.from(context).inflate(2131559165, this, false)
        addView(view)
        binding = DialogBinding.bind(view)
        binding.apply {
            firstFrame.background = ImageHelper.createRoundedDrawable(2131099925, 0, 12f, 0f, 28)
            secondFrame.background = ImageHelper.createRoundedDrawable(2131099925, 0, 12f, 0f, 28)
            view.background = ImageHelper.createColorRoundedDrawable(20f, 0f, 2131100884)
            tvConfirm.background = ImageHelper.createRoundedDrawable(2131099742, 0, 12f, 0f, 28)
            // Both taps go to one listener type with the same binding and view, told apart by
            // index: 0 for verify code and 1 for confirm.
            btnVerifyCode.setClickListenerSafe(BindPhoneClickListener(binding, context, this@BindPhoneDialogView, 0))
            tvConfirm.setClickListenerSafe(BindPhoneClickListener(binding, context, this@BindPhoneDialogView, 1))
        }
    }

    var countDownTimer: CountDownTimer? = null

    /**
     * This restores the button's default string and color and sets isClickable to true, so taps
     * reach its listener again after they have been switched off.
     */
    fun updateVerifyButton() {
        binding.btnVerifyCode.apply {
            text = context.getString(2131886340)
            setTextColor(ResourceHelper.getColor(context, 2131099746))
            isClickable = true
        }
    }
}
