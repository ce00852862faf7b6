/*
 * ConstraintLayout shell carrying confirm and cancel callbacks; JvmOverloads allows construction
 * from code or XML, and reading either callback before assignment throws.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class LoginGoogleWithWebDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var onConfirm: () -> Unit
    lateinit var onCancel: () -> Unit
}
