/*
 * A ConstraintLayout with no content of its own that carries two caller-set callbacks; both are
 * no-ops until assigned, and nothing in this class calls them.
 */
package io.belvinor.android.box.ui.user

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

@SuppressLint("ViewConstructor")
class CancelUserTipsDialogView(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttrs: Int
) : ConstraintLayout(context, attributeSet, defStyleAttrs) {

    var dismissListener: () -> Unit = {}
    var confirmListener: () -> Unit = {}

}
