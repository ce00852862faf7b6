/*
 * Holds a single lateinit dismiss callback on a ConstraintLayout; a caller must assign
 * onDismissClick before anything reads it, or the read throws.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class UserCommentsFeedbackForOfficialDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var onDismissClick: Function0<Any?>
}
