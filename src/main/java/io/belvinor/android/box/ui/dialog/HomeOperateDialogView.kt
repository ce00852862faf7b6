package io.belvinor.android.box.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

@SuppressLint("ViewConstructor")
class HomeOperateDialogView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * lateinit: invoking either before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var confirmClickListener: () -> Unit
    lateinit var closeClickListener: () -> Unit

    /** Closes the dialog (its click handler, HomeDialogHandler 8, dismisses before navigating). */
    lateinit var dismissAction: () -> Unit
}
