/*
 * Dialog content view that holds only callbacks: close and OK listeners that the host must assign,
 * plus show and hide hooks that default to no-ops.
 */
package io.belvinor.android.box.ui.vip.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

@SuppressLint("ViewConstructor")
class SubscriptionContinuousProtocolDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Reading either listener before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var ivCloseClickListener: () -> Unit
    lateinit var onOkClickListener: () -> Unit
    // Run by the dialog host when the view is shown / hidden.
    var showHandler: () -> Unit = {}
    var hideHandler: () -> Unit = {}

}
