/*
 * Dialog content view with a close listener and a success listener that the host must assign;
 * invoking either one before it is assigned throws UninitializedPropertyAccessException.
 */
package io.belvinor.android.box.ui.vip.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

@SuppressLint("ViewConstructor")
class TrialVipDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var ivCloseClickListener: () -> Unit
    lateinit var onSuccessListener: (() -> Unit)

}
