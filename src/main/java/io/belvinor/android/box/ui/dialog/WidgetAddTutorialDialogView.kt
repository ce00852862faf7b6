/*
 * A ConstraintLayout carrying only confirm and cancel callbacks; both are lateinit, so each must
 * be assigned before its first read, and @JvmOverloads lets it be built from XML or from code.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class WidgetAddTutorialDialogView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	lateinit var confirmClickListener: Function0<Any?>
	lateinit var cancelClickListener: Function0<Any?>
}
