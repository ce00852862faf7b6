/*
 * Holds three late-set hooks for a type-selection dialog view: a close callback, a success
 * callback taking a String, and the selected type.
 */
package io.belvinor.android.box.ui.photo.domain

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

@SuppressLint("ViewConstructor")
class ContributeTypeSelectDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var ivCloseClickListener: Function0<Unit>

    lateinit var onSuccessListener: Function1<String, Unit>

    /**
     * Reading this before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var selectedType: String

}
