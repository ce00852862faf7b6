/*
 * Builds the account-cancellation confirmation dialog: it inflates dialog_cancel_user into itself,
 * wraps the views in a CameraBinding, styles the background and buttons, and picks its texts from
 * the flags. The cancel button calls dismissListener. The OK button is handed to a
 * CancelUserActionHandler built with the binding, this view and the variant flag. Both listener
 * fields are public vars with no-op defaults. The cancel lambda reads dismissListener at click
 * time, so a caller can assign it after construction.
 */
package io.belvinor.android.box.ui.user

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.explore3.ImageHelper.createColorRoundedDrawable
import app.explore3.ImageHelper.createRoundedDrawable
import app.explore3.setClickListenerSafe
import app.user.UserSession
import app.userprofile.CancelUserActionHandler
import app.viewbinding.CameraBinding
import io.belvinor.android.box.R

@SuppressLint("ViewConstructor")
class CancelUserDialogView(
    context: Context,
    flags: Int = 0
) : ConstraintLayout(context, null, 0) {

    init {
        // Safety variant unless bit 8 is set in flags
        val isSafetyCancel = (flags and 8) == 0
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_cancel_user, this, true)
        // checkboxAgreement below casts contentView to CheckBox, so the slot CameraBinding uses
        // for contentView must get the checkbox, or the cast throws a ClassCastException.
        val binding = CameraBinding(
            this,
            rootView.findViewById<TextView>(R.id.tv_title),
            rootView.findViewById<TextView>(R.id.btn_cancel),
            rootView.findViewById<CheckBox>(R.id.checkbox_agreement),
            rootView.findViewById<TextView>(R.id.tv_sub_title),
            rootView.findViewById<TextView>(R.id.btn_ok)
        )
        background = createColorRoundedDrawable(16f, 0f, R.color.neutral_night_01_0)
        UserSession.userInfo()
        binding.tvTitle.paint.isFakeBoldText = true
        binding.btnCancel.background = createRoundedDrawable(
            colorRes = R.color.neutral_blackwhite_04,
            strokeColorRes = R.color.neutral_blackwhite_10,
            radius = 12f,
            strokeWidth = 0.5f
        )
        binding.btnOk.background = createRoundedDrawable(
            colorRes = R.color.palette_red_100,
            radius = 12f
        )
        binding.btnCancel.setClickListenerSafe {
            dismissListener.invoke()
        }

        // With flags = 8, 8 and 8 is 8, which is not 0, so isSafetyCancel is false and the
        // checkbox shows. With the default flags = 0 it is hidden.
        binding.checkboxAgreement.visibility = if (isSafetyCancel) View.GONE else View.VISIBLE

        // Only the safety variant replaces the texts with the fgq strings; the other variant keeps
        // the texts from the layout.
        if (isSafetyCancel) {
            binding.tvTitle.text = context.getString(R.string.fgq_m2)
            binding.tvSubTitle.text = context.getString(R.string.fgq_m3)
            binding.btnCancel.text = context.getString(R.string.fgq_m4)
            binding.btnOk.text = context.getString(R.string.fgq_m5)
        }
        binding.btnOk.setClickListenerSafe(CancelUserActionHandler(0, binding, context, this, isSafetyCancel))
    }

    // This layout's views in the shared binding (variant 15 keeps the checkbox as contentView).
    private val CameraBinding.tvTitle get() = root.findViewById<TextView>(R.id.tv_title)!!
    /**
     * Each access repeats the findViewById search, and the !! throws a NullPointerException if the
     * inflated layout lacks the id.
     */
    private val CameraBinding.tvSubTitle get() = root.findViewById<TextView>(R.id.tv_sub_title)!!
    private val CameraBinding.btnCancel get() = root.findViewById<TextView>(R.id.btn_cancel)!!
    private val CameraBinding.btnOk get() = root.findViewById<TextView>(R.id.btn_ok)!!
    private val CameraBinding.checkboxAgreement get() = contentView as CheckBox

    /**
     * Called by the cancel button; it stays a no-op until a caller assigns it.
     */
    var dismissListener: () -> Unit = {}
    var cancelUserConfirmListener: () -> Unit = {}
}
