package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class LoginGoogleWithWebDialogView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * lateinit: both must be set before either button can call them.
     */
    lateinit var onConfirm: () -> Unit
    lateinit var onCancel: () -> Unit
}
